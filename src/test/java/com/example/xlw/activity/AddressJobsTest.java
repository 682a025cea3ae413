/*
 * Runs the address book from the settings screen against the shop server: adding two addresses
 * through the region dialog, moving the default by editing, deleting one, and choosing one in pick
 * mode. A second test opens the map page at a location given by a system property and fills a new
 * address from a search. Screens are built from the intents their parents start, through the
 * ProfileScreens helpers. Results are compared with AddressRoutes' view of the member's addresses
 * on the server.
 */
package com.example.xlw.activity;

import static com.example.xlw.TestServer.SERVER;
import static com.example.xlw.TestServer.loggedIn;
import static com.example.xlw.TestServer.waitUntil;
import static com.example.xlw.activity.ProfileScreens.click;
import static com.example.xlw.activity.ProfileScreens.confirm;
import static com.example.xlw.activity.ProfileScreens.open;
import static com.example.xlw.activity.ProfileScreens.row;
import static com.example.xlw.activity.ProfileScreens.text;
import static com.example.xlw.activity.ProfileScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.example.xlw.R;
import com.example.xlw.adapter.LocationAdapter;
import com.example.xlw.bean.AddressDetailBean;
import com.example.xlw.bean.RxAddressChooseBean;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.rxbus.Subscribe;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.AddressRoutes;
import shopserver.Member;

/** The address book from the settings, the region picker, the map page, and picking an address. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /** Receives the picked address as CommitOrderActivity does. */
    public static class Picked {
        /**
         * Stays null until a pick event is delivered to onPick.
         */
        AddressDetailBean address;

        /**
         * Only events sent with code 10006 reach this method.
         */
        @Subscribe(code = 10006)
        public void onPick(RxAddressChooseBean bean) {
            address = bean.getAddressDetailBean();
        }
    }

    /** Walks AddressNormalDialgo's levels: the row of each list in turn, until the dialog closes. */
    private static void pickRegion(int... rows) {
        // The number of rows decides how deep the dialog goes: three rows stop at the area level,
        // and five go down to the community level. Each level's list is filled from the server, so
        // each one is awaited before its row is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] lists = {R.id.rv_province, R.id.rv_city, R.id.rv_area, R.id.rv_jiedao, R.id.rv_shequ};
        for (int level = 0; level < rows.length; level++) {
            RecyclerView list = dialog.findViewById(lists[level]);
            waitUntil(() -> list.getAdapter().getItemCount() > 0);
            row(list, rows[level]).performClick();
        }
        // The dialog closes itself once the last level is picked.
        waitUntil(() -> !dialog.isShowing());
    }

    /**
     * Adds one address through AddAddressActivity and waits for it to finish. The book is built by
     * hand and is not resumed when the child finishes, so onResume is called directly to reload
     * the list.
     */
    private static void add(MyAddressActivity book, String name, String phone, int... region) {
        click(book, R.id.tv_add_address);
        AddAddressActivity add = open(book, AddAddressActivity.class);
        type(add, R.id.edt_name, name);
        type(add, R.id.edt_phone, phone);
        type(add, R.id.edt_address, "1号楼101");
        click(add, R.id.ll_address_dialog);
        pickRegion(region);
        click(add, R.id.tv_add);
        waitUntil(add::isFinishing);
        book.onResume();
    }

    @Test
    public void twoAddressesTheDefaultMovesOnEditAndOneIsDeletedThenPicked() {
        Member member = loggedIn("13300007401");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ll_address);
        MyAddressActivity book = open(setting, MyAddressActivity.class);
        RecyclerView rows = book.findViewById(R.id.rv_address);

        // Without a phone the page refuses before asking the server.
        click(book, R.id.tv_add_address);
        // Only a name is typed, so the page stops at the missing phone.
        AddAddressActivity empty = open(book, AddAddressActivity.class);
        type(empty, R.id.edt_name, "王五");
        click(empty, R.id.tv_add);
        assertEquals("请输入收货人手机号", ShadowToast.getTextOfLatestToast());

        // Rows 0, 0, 2 give the area-level region asserted below; the second address picks five
        // levels, down to a community.
        add(book, "张三", "13800000001", 0, 0, 2);
        add(book, "李四", "13800000002", 1, 0, 1, 0, 0);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The same list is checked again after the edit and the delete, so it reflects the
        // server's later changes.
        List<AddressRoutes.Address> saved = AddressRoutes.book(SERVER, member);
        assertEquals("北京市北京市海淀区", saved.get(0).sProvince + saved.get(0).sCity + saved.get(0).sArea);
        assertEquals("陆家嘴街道梅园社区", saved.get(1).sStreet + saved.get(1).sCommunity);
        // Only the newest default stays default; it is listed first.
        assertEquals(0, saved.get(0).bDefault);
        assertEquals(1, saved.get(1).bDefault);
        assertEquals("李四", text(book, R.id.tv_name));

        // Row 1 is 张三, since the newer default 李四 is listed first.
        row(rows, 1).findViewById(R.id.tv_change).performClick();
        ChangeAddressActivity change = open(book, ChangeAddressActivity.class);
        waitUntil(() -> "张三".equals(text(change, R.id.edt_name)));
        type(change, R.id.edt_name, "张三丰");
        // img_moren makes this address the default; afterwards exactly one address on the server
        // is marked default.
        click(change, R.id.img_moren);
        click(change, R.id.tv_add);
        waitUntil(change::isFinishing);
        assertEquals("张三丰", AddressRoutes.defaultAddress(SERVER, member).sName);
        assertEquals(1, saved.stream().filter(a -> a.bDefault == 1).count());

        book.onResume();
        waitUntil(() -> "张三丰".equals(text(book, R.id.tv_name)));
        // After the edit 张三丰 is listed first, so row 1 is now 李四; confirm accepts the delete
        // dialog.
        row(rows, 1).findViewById(R.id.tv_delete).performClick();
        confirm();
        waitUntil(() -> saved.size() == 1);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);

        // Pick mode, as the order confirmation opens the book.
        Picked picked = new Picked();
        RxBus.get().register(picked);
        // The "from" extra set to "detail" opens the book in pick mode, where a row click sends
        // the address and finishes.
        Intent pick = new Intent(setting, MyAddressActivity.class).putExtra("from", "detail");
        MyAddressActivity chooser = Robolectric.buildActivity(MyAddressActivity.class, pick).setup().get();
        RecyclerView choices = chooser.findViewById(R.id.rv_address);
        waitUntil(() -> choices.getAdapter().getItemCount() == 1);
        row(choices, 0).performClick();
        // Unregistering right after the click keeps this receiver from getting later events.
        RxBus.get().unregister(picked);
        assertEquals("张三丰", picked.address.sName);
        assertTrue(chooser.isFinishing());
    }

    /**
     * A ListView with headers or footers wraps its adapter in HeaderViewListAdapter, so that layer
     * is removed before the cast.
     */
    private static String selectedSnippet(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        PoiItem item = ((LocationAdapter) adapter).getSelectedPoiItem();
        return item == null ? null : item.getSnippet();
    }

    @Test
    public void theMapPageFindsAPlaceAndFillsTheNewAddress() {
        // The property gives the point the map page starts at, as comma-separated latitude,
        // longitude and region parts.
        System.setProperty("xlw.location", "39.9163,116.3972,北京市,北京市,东城区,景山街道,景山前街4号");
        Member member = loggedIn("13300007402");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // Location permissions are granted before the map page is opened.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        click(add, R.id.ll_location);
        LocationActivity2 map = open(add, LocationActivity2.class);
        ListView nearby = map.findViewById(R.id.lv_location);
        waitUntil(() -> nearby.getAdapter().getCount() > 0);

        type(map, R.id.et_search, "国家博物馆");
        ListView found = map.findViewById(R.id.dialogListView);
        waitUntil(() -> found.getAdapter().getCount() > 0);
        // Clicking the first search result moves the map to that place.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        // The camera moves there and the nearby list reloads with the found place on top, selected.
        waitUntil(() -> "东长安街16号".equals(selectedSnippet(nearby)));
        // Confirming finishes the map and writes its region and address back into the form.
        click(map, R.id.tv_confirm);
        assertTrue(map.isFinishing());
        assertEquals("北京市北京市东城区", text(add, R.id.tv_regison));
        assertEquals("东长安街16号", text(add, R.id.edt_address));

        // A region picked after the map drops the map's point.
        type(add, R.id.edt_name, "赵六");
        type(add, R.id.edt_phone, "13800000003");
        // Picking a region after the map is checked below by the empty sLocation the server
        // stores.
        click(add, R.id.ll_address_dialog);
        pickRegion(0, 0, 2);
        click(add, R.id.tv_add);
        waitUntil(add::isFinishing);
        AddressRoutes.Address saved = AddressRoutes.book(SERVER, member).get(0);
        assertEquals("北京市北京市海淀区", saved.sProvince + saved.sCity + saved.sArea);
        assertEquals("", saved.sLocation);
    }
}
