package unnamed;

/** How a list adapter shows its rows; the order list uses the plain one. */
public class AdapterConfig {
}
