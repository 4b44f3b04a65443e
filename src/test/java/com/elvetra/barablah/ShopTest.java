/*
 * Robolectric tests that drive the shop tab, cart, goods kinds, order confirmation, order lists,
 * logistics, refunds and returns by tapping views and following the intent each screen starts.
 * They check the texts, counts, colours and visibilities the screens build from their data. The
 * row helper forces a RecyclerView to lay out so a row can be reached, title reads a title bar's
 * centre label, and pickProofPictures feeds the refund screen a picture selector result. Started
 * screens never report back on their own, so each result is handed to the caller with
 * receiveResult. The static pickedAt is shared by every pickProofPictures call and keeps opens of
 * the selector more than 800 ms apart.
 */
package com.elvetra.barablah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvetra.barablah.activity.MainActivity;
import com.elvetra.barablah.activity.mine.MyOrderListActivity;
import com.elvetra.barablah.activity.order.AddAddressActivity;
import com.elvetra.barablah.activity.order.ApplyForRefundActivity;
import com.elvetra.barablah.activity.order.CheckLogisticActivity;
import com.elvetra.barablah.activity.order.ChooseRefundKindActivity;
import com.elvetra.barablah.activity.order.DoneDealOrderDetailActivity;
import com.elvetra.barablah.activity.order.MakeSureActivity;
import com.elvetra.barablah.activity.order.ReceivingAddressActivity;
import com.elvetra.barablah.activity.order.ReplacementOfGoodsListActivity;
import com.elvetra.barablah.activity.order.ReturnedGoodsOrderDetailActivity;
import com.elvetra.barablah.activity.order.ShippedOrderDetailActivity;
import com.elvetra.barablah.activity.order.ToBePaidOrderDetailActivity;
import com.elvetra.barablah.activity.order.ToBeShippedOrderDetailActivity;
import com.elvetra.barablah.activity.shop.GoodsDetailActivity;
import com.elvetra.barablah.activity.shop.GoodsListActivity;
import com.elvetra.barablah.activity.shop.MakeSurePayActivity;
import com.elvetra.barablah.activity.shop.ShopCarActivity;
import com.elvetra.barablah.activity.shop2.Shop2Activity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The shop tab and the orders, and the rules their screens rest on. */
public class ShopTest extends AppTestBase {

    @Test
    public void shopTabCartGoodsAndConfirmOrder() throws Exception {
        // Tab index 3 of the signed-in main screen must open Shop2Activity, or next fails the
        // test.
        Activity shop = openTab(3, Shop2Activity.class);
        ViewGroup banner = shop.findViewById(R.id.banner);
        // The banner fills in after the screen starts, so the test waits until both advertisement
        // views are present instead of checking at once.
        waitUntil("the shop's advertisements", () -> banner.getChildCount() == 2);

        // The cart shows five rows, the first row's box unchecked and the second's checked; the
        // total below is the expected figure for that data.
        click(shop, R.id.image_shopCar);
        ShopCarActivity car = next(shop, ShopCarActivity.class);
        assertEquals("合计：￥1480.21", text(car, R.id.text_totalPrice));
        RecyclerView cart = car.findViewById(R.id.goodsListRecyclerView);
        assertEquals(5, cart.getAdapter().getItemCount());
        assertFalse(((CheckBox) row(cart, 1).findViewById(R.id.goods_isChecked)).isChecked());
        assertTrue(((CheckBox) row(cart, 2).findViewById(R.id.goods_isChecked)).isChecked());

        // The shop screen is still the one that starts the next screen; the cart was already taken
        // from its queue, so next now finds the goods list.
        click(shop, R.id.linearAllKinds);
        GoodsListActivity kinds = next(shop, GoodsListActivity.class);
        assertEquals("全部分类", title(kinds, R.id.goodsListTitleBar));
        // Tapping row 0 of the catalogue list is what opens the goods detail screen.
        row(kinds.findViewById(R.id.catalogueGoodsDetailRV), 0).performClick();
        GoodsDetailActivity detail = next(kinds, GoodsDetailActivity.class);
        assertEquals("商品详情", title(detail, R.id.goodsDetailTitleBar));

        // Buying at once opens the order confirmation with its own amount to pay, separate from
        // the cart total.
        click(detail, R.id.textAtOnceBuy);
        MakeSureActivity sure = next(detail, MakeSureActivity.class);
        assertEquals("实付款：￥442.87", text(sure, R.id.textShiFuKuan));
        click(sure, R.id.addressContainer);
        ReceivingAddressActivity addresses = next(sure, ReceivingAddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.receivingAddressRecyclerView);
        // Row 0 of the address list is marked as the default address.
        assertEquals("默认地址", ((TextView) row(list, 0).findViewById(R.id.textDefaultAddressLabel)).getText().toString());
        click(addresses, R.id.textAddReceivingAddress);
        assertEquals("添加地址", title(next(addresses, AddAddressActivity.class), R.id.addAddressTitleBar));
        // Picking row 2 sets a result and finishes the address screen without starting another.
        row(list, 2).performClick();
        assertTrue(addresses.isFinishing());
        // The finished screen's result code and data are handed to the confirmation screen by
        // hand, which then shows the chosen address.
        shadowOf(sure).receiveResult(new Intent(sure, ReceivingAddressActivity.class),
                shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("示例省示例市示例区样板路1号", text(sure, R.id.textReceiveAddressName));

        // Submitting the order opens the payment confirmation screen.
        click(sure, R.id.textSubmitOrder);
        assertEquals("确认支付", title(next(sure, MakeSurePayActivity.class), R.id.makeSurePayTitleBar));
    }

    @Test
    public void ordersDetailsLogisticsRefundAndReturns() throws Exception {
        // the profile tab's order entries (ll_order1..4, ll_order5) open these two lists
        MyOrderListActivity orders = (MyOrderListActivity) show(new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class));
        // The order list is read from the first page's fragment, which lists all ten orders.
        RecyclerView all = orderPage(orders);
        assertEquals(10, all.getAdapter().getItemCount());
        // The tab strip's first child holds one view per tab; tapping the fourth moves the pager
        // to page 3.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) orders.findViewById(R.id.sl_tab)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.vp)).getCurrentItem());
        // Row 5 opens no screen, so nothing is queued after its tap.
        row(all, 5).performClick();
        assertEquals(null, shadowOf(orders).getNextStartedActivity());

        // Rows 0 to 3 each open a different detail screen, one per order state: to be paid, done,
        // shipped and to be shipped.
        row(all, 0).performClick();
        ToBePaidOrderDetailActivity toBePaid = next(orders, ToBePaidOrderDetailActivity.class);
        assertEquals("订单详情", title(toBePaid, R.id.toBePaidTitleBar));
        row(all, 1).performClick();
        DoneDealOrderDetailActivity done = next(orders, DoneDealOrderDetailActivity.class);
        assertEquals("已成交", text(done, R.id.textOrderStateName));

        row(all, 2).performClick();
        ShippedOrderDetailActivity shipped = next(orders, ShippedOrderDetailActivity.class);
        // The remaining-time text is fixed by the sample data, not computed from the clock.
        assertEquals("还剩6天3时自动确认收货", text(shipped, R.id.textOrderStateRemark));
        click(shipped, R.id.textCheckLogistic);
        CheckLogisticActivity logistic = next(shipped, CheckLogisticActivity.class);
        RecyclerView steps = logistic.findViewById(R.id.logisticRecyclerView);
        assertEquals(5, steps.getAdapter().getItemCount());
        // Row 0 is the latest logistics step and has a different text colour from the older steps,
        // such as row 1.
        TextView latest = row(steps, 0).findViewById(R.id.textExpressDetailState);
        assertEquals("【北京市】快件已到达 北京朝阳区分部，准备派送", latest.getText().toString());
        assertEquals(0xFF333333, latest.getCurrentTextColor());
        assertEquals(0xFF666666, ((TextView) row(steps, 1).findViewById(R.id.textExpressDetailState)).getCurrentTextColor());
        ((CommonTitleBar) logistic.findViewById(R.id.checkLogisticTitleBar)).getLeftCustomView().findViewById(R.id.image_back).performClick();
        assertTrue(logistic.isFinishing());

        row(all, 3).performClick();
        ToBeShippedOrderDetailActivity toBeShipped = next(orders, ToBeShippedOrderDetailActivity.class);
        assertEquals("待发货", text(toBeShipped, R.id.textOrderStateName));
        // Row 1 of a to-be-shipped order has a refund button that opens the refund kind choice.
        row(toBeShipped.findViewById(R.id.productListRecyclerView), 1).findViewById(R.id.textApplyForRefund).performClick();
        ChooseRefundKindActivity kind = next(toBeShipped, ChooseRefundKindActivity.class);
        click(kind, R.id.relativeRefundContainer);
        ApplyForRefundActivity refund = next(kind, ApplyForRefundActivity.class);
        assertEquals("申请退款", title(refund, R.id.applyForRefundTitleBar));
        // Two pictures in one pick show the second proof image and the third add box.
        pickProofPictures(refund, 2);
        assertEquals(View.VISIBLE, refund.findViewById(R.id.imageProv2).getVisibility());
        assertEquals(View.VISIBLE, refund.findViewById(R.id.linearImages2).getVisibility());

        // The returns list is started directly and holds eight orders, with counts and amounts in
        // one summary line per row.
        Activity returns = show(new Intent(RuntimeEnvironment.getApplication(), ReplacementOfGoodsListActivity.class));
        RecyclerView returned = returns.findViewById(R.id.replacementOfGoodsRecyclerView);
        assertEquals(8, returned.getAdapter().getItemCount());
        assertEquals("共50件，交易金额：￥21.80，退款金额：￥1500.36",
                ((TextView) row(returned, 0).findViewById(R.id.textReplacementGoodsInventory)).getText().toString());
        // Row 2 opens the return detail screen, which shows three proof pictures.
        row(returned, 2).performClick();
        ReturnedGoodsOrderDetailActivity returnedDetail = next(returns, ReturnedGoodsOrderDetailActivity.class);
        assertEquals("退换货订单详情", title(returnedDetail, R.id.applyForRefundTitleBar));
        assertEquals(3, ((RecyclerView) returnedDetail.findViewById(R.id.refundProveImagesRV)).getAdapter().getItemCount());
    }

    /** Choosing a kind of goods: one kind open at a time, a second tap closes it; the same for the sub-kinds. */
    @Test
    public void goodsKinds_oneOpenAtATime() throws Exception {
        GoodsListActivity kinds = (GoodsListActivity) show(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class));
        RecyclerView list = kinds.findViewById(R.id.goodsListRecyclerView);
        // Before any tap, the first kind's sub-kinds are open.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.goodsChildrenRV).getVisibility());

        // Tapping the name of kind 2 closes kind 0 and opens kind 2, so one kind stays open.
        row(list, 2).findViewById(R.id.text_goodsKindName).performClick();
        idle(0);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.goodsChildrenRV).getVisibility());
        RecyclerView children = row(list, 2).findViewById(R.id.goodsChildrenRV);
        assertEquals(View.VISIBLE, children.getVisibility());
        // The tapped sub-kind takes a different text colour from the others, shown by comparing
        // rows 1 and 0.
        row(children, 1).performClick();
        idle(0);
        assertEquals(0xFF042352, ((TextView) row(children, 1).findViewById(R.id.text_goodsChildrenKindName)).getCurrentTextColor());
        assertEquals(0xFF666666, ((TextView) row(children, 0).findViewById(R.id.text_goodsChildrenKindName)).getCurrentTextColor());

        // A second tap on the open kind closes it; the loop checks every laid-out row and finds
        // none open.
        row(list, 2).findViewById(R.id.text_goodsKindName).performClick();
        idle(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.goodsChildrenRV).getVisibility());
        }
    }

    /**
     * Refunds: only goods waiting to ship offer one, only "refund" (not "refund goods") opens the request, and
     * proof pictures add up across picks to three with no add box left.
     */
    @Test
    public void refund_kindChoiceAndProofPictures() throws Exception {
        // Rows of a shipped order hide the refund button.
        Activity shipped = show(new Intent(RuntimeEnvironment.getApplication(), ShippedOrderDetailActivity.class));
        assertEquals(View.GONE, row(shipped.findViewById(R.id.productListRecyclerView), 1)
                .findViewById(R.id.textApplyForRefund).getVisibility());

        Activity kind = show(new Intent(RuntimeEnvironment.getApplication(), ChooseRefundKindActivity.class));
        // Choosing to return goods starts nothing; only the plain refund entry opens the request
        // screen.
        click(kind, R.id.relativeRefundGoodsContainer);
        assertEquals(null, shadowOf(kind).getNextStartedActivity());
        click(kind, R.id.relativeRefundContainer);
        ApplyForRefundActivity refund = next(kind, ApplyForRefundActivity.class);

        // After one picture, the first add box hides, the second shows, and the second proof image
        // stays hidden.
        pickProofPictures(refund, 1);
        assertEquals(View.INVISIBLE, refund.findViewById(R.id.linearImages).getVisibility());
        assertEquals(View.VISIBLE, refund.findViewById(R.id.linearImages1).getVisibility());
        assertEquals(View.INVISIBLE, refund.findViewById(R.id.imageProv2).getVisibility());
        // Two more pictures add to the first, making three: all three proof images show and all
        // three add boxes hide.
        pickProofPictures(refund, 2);
        for (int id : new int[]{R.id.imageProv1, R.id.imageProv2, R.id.imageProv3}) {
            assertEquals(View.VISIBLE, refund.findViewById(id).getVisibility());
        }
        for (int id : new int[]{R.id.linearImages, R.id.linearImages1, R.id.linearImages2}) {
            assertEquals(View.INVISIBLE, refund.findViewById(id).getVisibility());
        }
    }

    // ------------------------------------------------------------------ helpers

    private <T extends Activity> T openTab(int index, Class<T> expected) throws Exception {
        // Each call signs in and starts a fresh main screen, then taps the tab at the given index.
        MainActivity main = startSignedIn("13800000001", "secret1");
        tab(main, index).performClick();
        return next(main, expected);
    }

    private static View tab(MainActivity main, int index) {
        // The tab layout's first child is the strip holding one view per tab, in display order.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_main1)).getChildAt(0)).getChildAt(index);
    }

    /** The list of the order screen's first tab ("全部"). */
    private static RecyclerView orderPage(MyOrderListActivity orders) {
        androidx.viewpager.widget.ViewPager pager = orders.findViewById(R.id.vp);
        // The list is read from the view of the fragment the adapter gives for page 0, so that
        // fragment's view must already exist.
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        return page.getView().findViewById(R.id.rcy_data);
    }

    /** The laid-out row at an adapter position (headers counted). */
    private static View row(View recycler, int position) {
        RecyclerView list = (RecyclerView) recycler;
        // The list is measured 720 wide and at most 4000 tall, then laid out, so only positions
        // that fit in that height get a view holder; any other position gives a null holder and
        // the next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    private static String title(Activity activity, int titleBar) {
        CommonTitleBar bar = activity.findViewById(titleBar);
        // The title text is the textLabel view inside the title bar's centre custom view.
        return ((TextView) bar.getCenterCustomView().findViewById(R.id.textLabel)).getText().toString();
    }

    /**
     * Starts at 0, so the first wait passes at once, since the current time minus 0 is far above
     * 800. Being static, it carries over between tests that pick pictures.
     */
    private static long pickedAt;

    /** Taps the first add box; the picture selector opens and the student picks count pictures. */
    private static void pickProofPictures(ApplyForRefundActivity refund, int count) throws Exception {
        // the selector ignores an open within 800 ms (of the clock) of the one before
        waitUntil("the selector to take a new open", () -> System.currentTimeMillis() - pickedAt > 800);
        // A tap on the first add box opens the selector, and the time is noted right after for the
        // next call's wait.
        refund.findViewById(R.id.linearImages).performClick();
        pickedAt = System.currentTimeMillis();
        Intent picker = shadowOf(refund).getNextStartedActivityForResult().intent;
        // Queued intents aimed at the refund screen are skipped until the selector's intent comes
        // up; an empty queue makes the call throw.
        while (picker.getComponent().getClassName().equals(ApplyForRefundActivity.class.getName())) {
            picker = shadowOf(refund).getNextStartedActivityForResult().intent; // the start of this screen itself
        }
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getComponent().getClassName());
        List<LocalMedia> picked = new ArrayList<>();
        // With count 2, two entries are built with paths ending proof0.png and proof1.png.
        for (int i = 0; i < count; i++) {
            LocalMedia picture = new LocalMedia();
            picture.setPath("/sdcard/DCIM/proof" + i + ".png");
            picked.add(picture);
        }
        // The picked list is packed into a result intent and given to the refund screen as an OK
        // result for the selector's intent.
        shadowOf(refund).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }
}
