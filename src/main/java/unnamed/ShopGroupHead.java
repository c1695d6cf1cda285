/*
 * Plain holder for a shop group header; both fee strings start empty so the header can be shown
 * before any fee is set.
 */
package unnamed;

/** The head of a shop's group on the order-cart screen: the shop, and its shipping fee once known. */
public class ShopGroupHead {
    public int shopId;
    public String name;
    public String feeLabel = "";
    public String feeText = "";

    public ShopGroupHead(int shopId, String name) {
        this.shopId = shopId;
        this.name = name;
    }
}
