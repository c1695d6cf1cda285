/*
 * A bare base type; subclasses reach the account view through its one package-visible field.
 */
package unnamed;

/** A login prompt's owner: userInfoView is the account view whose screen opens login or registration and shows the new login. */
abstract class LoginDialogHost {
    UserInfoView userInfoView;
}
