/*
 * Recomputes the total price text whenever the quantity picker's value changes.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class PriceChangeListener
  implements RangeValueListener
{
  private WeShopDetailPageView view;

  public PriceChangeListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onValueChanged(int value)
  {
    // Reads the picker's value rather than the argument. Quantity 3 at unit price 2.5 shows the
    // currency symbol followed by 7.50.
    WeShopDetailPageView.getTotalPriceText(this.view).setText(WeShopDetailPageView.getDetail(this.view).product.price.currencySymbol + String.format("%.2f", WeShopDetailPageView.getQuantityPicker(this.view).getValue() * WeShopDetailPageView.getUnitPrice(this.view)));
  }
}
