/*
 * Builds the registration form from the regform layout, wires its submit button to
 * RegSubmitListener with the four input fields, and sets the activity header title. The fields are
 * looked up only after inflation, because findViewById sees only views already attached to this
 * layout.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.RegActivity;

public final class RegFormView extends RelativeLayout
{
	final RegActivity activity;

	public RegFormView(RegActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.regform, this);
				
		EditText editUserName = findViewById(R.id.editUserName);
		EditText editPassWord = findViewById(R.id.editPassWord);
		EditText editPhone = findViewById(R.id.editPhone);
		EditText editEmail = findViewById(R.id.editEmail);
		TextView btnSubmit = findViewById(R.id.btnSubmit);

		btnSubmit.setOnClickListener(new RegSubmitListener(this, activity, editUserName, editPassWord, editPhone, editEmail));

		this.activity.setHeaderTitle(getResources().getString(R.string.RegTitle), null);
	}
}
