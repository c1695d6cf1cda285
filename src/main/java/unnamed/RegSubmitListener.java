/*
 * Reads and trims the four registration fields on submit. When both user name and password are
 * non-empty, it runs RegRequestTask on a new thread so the network call stays off the UI thread.
 * Phone and email may be empty. A blank user name or password starts no request.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2749879.RegActivity;

final class RegSubmitListener implements View.OnClickListener
{
	final RegFormView view;
	
	private EditText editUserName;
	private EditText editPassWord;
	private EditText editPhone;
	private EditText editEmail;
	
	RegSubmitListener(RegFormView view, RegActivity activity, EditText editUserName, EditText editPassWord, EditText editPhone, EditText editEmail) 
	{ 
		this.view = view;
		this.editUserName = editUserName;
		this.editPassWord = editPassWord;
		this.editPhone = editPhone;
		this.editEmail = editEmail;
	}

	@Override
	public final void onClick(View view) 
	{	
		String userName = this.editUserName.getText().toString().trim();
		String passWord = this.editPassWord.getText().toString().trim();
		String phone = this.editPhone.getText().toString().trim();
		String email = this.editEmail.getText().toString().trim();
		
		if (userName == null || passWord == null || userName.equals("") || passWord.equals(""))
		{
			
		}
		else
			new Thread(new RegRequestTask(this, userName, passWord, phone, email)).start();
	}
}
