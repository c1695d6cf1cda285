package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2749879.component.FrameImageView;
import cn.zhui.client2749879.component.ModulePageLayout;

public final class FrameImageLayout extends LinearLayout {

	public FrameImageView image;

	/**
	 * Inflates its layout into itself and keeps the framed image view for the caller.
	 */
	public FrameImageLayout(ModulePageLayout layout, Context context) {
		super(context);
		// 初始化布局文件
		inflate(context, 2130903109, this);
		// 收集控件
		this.image = ((FrameImageView) findViewById(2131296550));
	}
}
