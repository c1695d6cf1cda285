/*
 * Inflates the framed-image item template into this LinearLayout and exposes the template's
 * FrameImageView through the public image field, so callers can set the picture without looking it
 * up again.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2749879.component.FrameImageView;
import cn.zhui.client2749879.component.ModulePageLayout;
import cn.zhui.client2749879.R;

public final class FrameImageLayout extends LinearLayout {

	public FrameImageView image;

	public FrameImageLayout(ModulePageLayout layout, Context context) {
		super(context);
		// 初始化布局文件
		inflate(context, R.layout.template_view_item_framed_image, this);
		// 收集控件
		this.image = ((FrameImageView) findViewById(R.id.imgWidget));
	}
}
