/*
 * Tests the receiver-address screens against the stub server as the demo user: the list, the
 * detail, the add and edit form, and the region picker that walks from province down to district.
 * Each screen is reached by waiting for the previous one to start an activity and building that as
 * a BaseActivity. Results are carried back by hand with the child's intent, result code and result
 * data. The server's AddressRoutes keep the addresses per user, so tests check what was saved
 * there as well as what the screens show.
 */
package cn.zhui.client2749879;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AddressRoutes;
import unnamed.ReceiverAddressInfo;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTest {

    private AddressRoutes routes() {
        return (AddressRoutes) server.areas.stream().filter(a -> a instanceof AddressRoutes).findFirst().get();
    }

    /** Starts main as the demo user and taps the home page's address link. */
    private BaseActivity openList() {
        // commit writes the token at once, so main already sees the demo user when it starts, and
        // the list loads that user's addresses.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "tok-demo").commit();
        main home = Robolectric.buildActivity(main.class).setup().get();
        WebView web = home.findViewById(R.id.main_web);
        waitFor("the home page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        int index = 0;
        // The address action is found by its type 210 in the home JSON, not by its title.
        while (!server.homeActions.get(index).contains("\"type\":210"))
            index++;
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:" + index);
        return open(home);
    }

    private static BaseActivity open(Activity from) {
        // Waiting covers screens that start the next one from a background reply as well as those
        // that start it at once.
        waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static void returnResult(Activity parent, Activity child) {
        // The child's own intent is passed as the request, so the parent's onActivityResult sees
        // the child's result code and data.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static View row(Activity activity, int listId, int count, int position) {
        ListView list = activity.findViewById(listId);
        waitFor("the rows", () -> {
            // Rows become child views only after layout, so the list is measured and laid out at
            // 320 by 2000 pixels on every poll until it holds exactly count children.
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 320, 2000);
            return list.getChildCount() == count;
        });
        return list.getChildAt(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // A missing or dismissed dialog counts as empty text, so waits can poll before any dialog
        // appears.
        return dialog == null || !dialog.isShowing() ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Opens the picker from the form, taps a row on each level and hands the choice back down. */
    private static void pickRegion(BaseActivity form, int... positions) {
        form.findViewById(R.id.address_add_region).performClick();
        List<Activity> levels = new ArrayList<>();
        levels.add(form);
        for (int position : positions) {
            // Each level is opened from the previous one, so levels holds the form and then every
            // picker screen in order.
            BaseActivity level = open(levels.get(levels.size() - 1));
            ListView list = level.findViewById(R.id.city_list);
            row(level, R.id.city_list, list.getAdapter().getCount(), position).performClick();
            levels.add(level);
        }
        // Results go back from the deepest level upward, so each parent receives its child's
        // result, ending with the form.
        for (int i = levels.size() - 1; i > 0; i--)
            returnResult(levels.get(i - 1), levels.get(i));
    }

    private static void fill(BaseActivity form, String street, String name, String mobile, String postCode) {
        ((EditText) form.findViewById(R.id.address_add_street)).setText(street);
        ((EditText) form.findViewById(R.id.address_add_name)).setText(name);
        ((EditText) form.findViewById(R.id.address_add_mobile)).setText(mobile);
        ((EditText) form.findViewById(R.id.address_add_postcode)).setText(postCode);
    }

    @Test
    public void theListShowsTheUsersAddressesAndReturnsTheChosenOne() {
        BaseActivity list = openList();
        // The demo user starts with two addresses; row 1 shows the second one's receiver and
        // region.
        assertEquals("李四", text(row(list, R.id.address_mgt_list, 2, 1), R.id.address_item_name));
        assertTrue(text(row(list, R.id.address_mgt_list, 2, 1), R.id.address_item_address).startsWith("广东省 深圳市 福田区"));
        // Only the default address shows the default mark.
        assertEquals(View.VISIBLE, row(list, R.id.address_mgt_list, 2, 0).findViewById(R.id.address_item_default).getVisibility());
        assertEquals(View.GONE, row(list, R.id.address_mgt_list, 2, 1).findViewById(R.id.address_item_default).getVisibility());

        row(list, R.id.address_mgt_list, 2, 1).findViewById(R.id.address_item_select).performClick();
        // Choosing an address ends the list with result code 10002 and the address as a serialized
        // ReceiverInfo.
        assertEquals(10002, shadowOf(list).getResultCode());
        assertEquals("13900000002", ((ReceiverAddressInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).mobileNumber);
        assertTrue(list.isFinishing());
    }

    @Test
    public void theDetailEditsTheAddressAndMakesItTheDefault() {
        BaseActivity list = openList();
        row(list, R.id.address_mgt_list, 2, 1).findViewById(R.id.address_item_edit).performClick();
        BaseActivity detail = open(list);
        // The detail shows the city of the address it was opened for.
        assertEquals("深圳市", text(detail.getWindow().getDecorView(), R.id.address_detail_city));

        detail.findViewById(R.id.address_detail_edit).performClick();
        BaseActivity form = open(detail);
        // The edit form is filled in from the address.
        assertEquals("13900000002", text(form.getWindow().getDecorView(), R.id.address_add_mobile));
        ((EditText) form.findViewById(R.id.address_add_name)).setText("李小四");
        form.findViewById(R.id.address_add_save).performClick();
        waitFor("the saved address", form::isFinishing);
        // Saving an edit ends the form with 10001 once the server has stored the new name.
        assertEquals(10001, shadowOf(form).getResultCode());
        assertEquals("李小四", routes().addresses.get("demo").get(1).receiverName);
        returnResult(detail, form);
        // Receiving the form's result refreshes the detail with the new name.
        assertEquals("李小四", text(detail.getWindow().getDecorView(), R.id.address_detail_name));

        detail.findViewById(R.id.address_detail_default).performClick();
        waitFor("the default", detail::isFinishing);
        // Making it the default ends the detail with 10003 and moves the flag on the server from
        // address 0 to address 1.
        assertEquals(10003, shadowOf(detail).getResultCode());
        assertTrue(routes().addresses.get("demo").get(1).isDefault);
        assertFalse(routes().addresses.get("demo").get(0).isDefault);
        returnResult(list, detail);
        // After the detail's result the list reloads and marks row 1 as the default.
        waitFor("the list again", () -> row(list, R.id.address_mgt_list, 2, 1).findViewById(R.id.address_item_default).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anAddressAddedThroughTheFormCanBeChosenFromTheList() {
        BaseActivity list = openList();
        // Waiting for the two rows makes sure the list has finished loading before the form is
        // opened.
        row(list, R.id.address_mgt_list, 2, 0);
        list.findViewById(R.id.address_mgt_add).performClick();
        BaseActivity form = open(list);
        // Positions 1, 1 and 2 pick the second province, its second city and that city's third
        // district, which the form shows as 天河区.
        pickRegion(form, 1, 1, 2);
        assertEquals("天河区", text(form.getWindow().getDecorView(), R.id.address_add_district));
        fill(form, "体育西路1号", "王五", "13700000003", "510000");
        form.findViewById(R.id.address_add_save).performClick();
        waitFor("the saved address", form::isFinishing);
        // A new address ends the form with 10003, where an edit gives 10001.
        assertEquals(10003, shadowOf(form).getResultCode());
        AddressRoutes.Address saved = routes().addresses.get("demo").get(2);
        // The server stores the district's id, 440106 here, along with the typed fields.
        assertEquals(440106, saved.districtId);
        assertEquals("王五", saved.receiverName);

        returnResult(list, form);
        // The list, refreshed by the form's result, now has three rows, and the new address is the
        // last.
        row(list, R.id.address_mgt_list, 3, 2).findViewById(R.id.address_item_select).performClick();
        Intent chosen = shadowOf(list).getResultIntent();
        assertEquals(saved.id, ((ReceiverAddressInfo) chosen.getSerializableExtra("ReceiverInfo")).id);
        assertEquals(10002, shadowOf(list).getResultCode());
    }

    @Test
    public void thePickerWalksDownTheRegionsAndTellsWhenThereIsNothingBelow() {
        BaseActivity list = openList();
        list.findViewById(R.id.address_mgt_add).performClick();
        BaseActivity form = open(list);
        form.findViewById(R.id.address_add_region).performClick();
        BaseActivity provinces = open(form);
        row(provinces, R.id.city_list, 2, 1).performClick();
        BaseActivity cities = open(provinces);
        // The first row of the city level shows the province's own name.
        assertEquals("广东省", text(row(cities, R.id.city_list, 4, 0), R.id.city_item_name));

        row(cities, R.id.city_list, 4, 3).performClick();
        // Tapping row 3 brings up the no-subregion message.
        waitFor("the no-data dialog", () -> dialogText().equals(cities.getString(R.string.address_no_subregion)));
        ShadowAlertDialog.getLatestDialog().dismiss();

        // With region 4401 removed, the tap on row 1 fails with the server's message; it is put
        // back before the neutral button is pressed, so that retry opens the districts.
        Object[] guangzhou = routes().regions.remove(4401);
        row(cities, R.id.city_list, 4, 1).performClick();
        waitFor("the failure dialog", () -> dialogText().equals("地区不存在"));
        routes().regions.put(4401, guangzhou);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        BaseActivity districts = open(cities);
        assertEquals("天河区", text(row(districts, R.id.city_list, 4, 2), R.id.city_item_name));

        row(districts, R.id.city_list, 4, 0).performClick();
        // Choosing a district ends its level with 10001, and handing that result to the city level
        // closes it too.
        assertEquals(10001, shadowOf(districts).getResultCode());
        returnResult(cities, districts);
        assertTrue(cities.isFinishing());
    }

    @Test
    public void theFormChecksItsFieldsAndShowsTheServersRefusal() {
        BaseActivity list = openList();
        list.findViewById(R.id.address_mgt_add).performClick();
        BaseActivity form = open(list);
        fill(form, "长安街1号", "赵六", "12345", "100000");
        form.findViewById(R.id.address_add_save).performClick();
        // A missing region is caught at once with a toast.
        assertEquals(form.getString(R.string.address_need_region), ShadowToast.getTextOfLatestToast());

        pickRegion(form, 0, 1, 2);
        form.findViewById(R.id.address_add_save).performClick();
        // With a region set the form is sent, and the server refuses the 5-digit mobile number
        // with its own message.
        waitFor("the refusal", () -> dialogText().equals("手机号码格式不正确"));
        assertFalse(form.isFinishing());
        // The refused address is not stored.
        assertEquals(2, routes().addresses.get("demo").size());
    }
}
