package unnamed;

/** A row of a notice list that heads the rows below it. */
public class NoticeRow {
}
