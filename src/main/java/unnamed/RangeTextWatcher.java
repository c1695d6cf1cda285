package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2749879.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {
	private MyRange range;

	public RangeTextWatcher(MyRange range) {
		this.range = range;
	}

	@Override
	public final void onTextChanged(CharSequence text,
			int start, int before, int count) {
		// Trims input to five characters and caps the trimmed input at the range maximum. The
		// cursor then moves to the end. Empty text skips the cap.
		if (text.length() > 5)
			MyRange.getInput(this.range)
					.setText(text.subSequence(0, 5));
		if ((text.length() != 0)
				&& (Integer.parseInt(MyRange.getInput(this.range).getText().toString()) > MyRange.getMaxValue(this.range)))
			MyRange.getInput(this.range).setText("" + MyRange.getMaxValue(this.range));
		MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
	}

	@Override
	public final void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// Empty or non-numeric text fails to parse and is dropped, so the listener only receives
		// parsed numbers.
		try {
			if (MyRange.getValueListener(this.range) == null)
				return;
			MyRange.getValueListener(this.range).onValueChanged(
					Integer.parseInt(MyRange.getInput(this.range).getText().toString()));
			return;
		} catch (NumberFormatException e) {
		}
	}
}
