package unnamed;

import java.io.Serializable;

/** A block of items on a module page; carried with the action chosen from it. */
public final class ItemGroup implements Serializable {
}
