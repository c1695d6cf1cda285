package unnamed;

/** A row of a card list that heads the rows below it. */
public class TitleRow {
}
