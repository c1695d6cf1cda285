package unnamed;

/** A login prompt's owner: reloadHost is the view whose screen opens login or registration and shows the new login. */
abstract class LoginDialogHost {
    UserInfoView reloadHost;
}
