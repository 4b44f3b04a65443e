/*
 * Connects a MineFragment to the views of its inflated layout using ButterKnife's helpers. The
 * constructor looks up each view by resource id and stores it in a field of the fragment. For
 * clickable views it also attaches a DebouncingOnClickListener that forwards the click to one of
 * the fragment's handlers: onViewClicked, mine, mineData, other, course, peiyin or order. Every
 * view that gets a listener is also kept in a private field here, so unbind can later detach that
 * listener. The expected sequence is construction once the layout exists, then a single unbind; a
 * second unbind throws.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;

/**
 * Implements Unbinder so the fragment can keep the returned instance and release the bindings
 * later by calling unbind; each instance ties one fragment to one view hierarchy.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set in the constructor and cleared at the start of unbind,
     * where null marks that the bindings were already released.
     */
    private MineFragment target;

    /**
     * Each of these fields holds a view that was given a click listener, and is read only by
     * unbind to remove that listener. Views that are only looked up, with no listener, have no
     * entry here.
     */
    private View view7f090297;
    private View view7f090296;
    private View view7f0902ab;
    private View view7f090428;
    private View view7f090320;
    private View view7f090317;
    private View view7f090341;
    private View view7f090340;
    private View view7f090294;
    private View view7f09041b;
    private View view7f090421;
    private View view7f090423;
    private View view7f090422;
    private View view7f0903f6;
    private View view7f090313;
    private View view7f090314;
    private View view7f090315;
    private View view7f090316;
    private View view7f09032f;
    private View view7f090330;
    private View view7f090331;
    private View view7f090332;
    private View view7f090324;
    private View view7f090325;
    private View view7f090326;
    private View view7f090327;
    private View view7f090328;
    private View view7f09041d;
    private View view7f090416;
    private View view7f09042a;
    private View view7f090432;
    private View view7f090228;
    private View view7f0903fb;
    /**
     * Holds rl_mine_xiaoqu, the only clickable view that has no matching fragment field, so this
     * is the only reference through which its listener can be cleared.
     */
    private View view7f090420;

    /**
     * The source view must already be inflated and contain every id used below. The fragment's
     * view fields are assigned here, so they are valid only between construction and unbind.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the untyped result of findRequiredView, so the
        // same object can be cast into the fragment field and also receive a listener.
        View view;
        // findRequiredViewAsType throws an IllegalStateException carrying the quoted description
        // if the id is absent from source, and also fails if the view is not of the given class.
        // The string only feeds that error message.
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", NestedScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description names both the field and the handler, so an error for a missing view
        // reports each binding that was lost.
        view = Utils.findRequiredView(source, R.id.iv_head_img_hide, "field 'ivHeadImgHide' and method 'onViewClicked'");
        // castView checks the view against SuperTextView, so changing the layout element to a
        // different class fails at bind time rather than at first use.
        target.ivHeadImgHide = Utils.castView(view, R.id.iv_head_img_hide, "field 'ivHeadImgHide'", SuperTextView.class);
        // Saved so unbind can detach the listener set on the next line.
        view7f090297 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the re-enable
        // it posts after the previous accepted click has run. A rapid double tap therefore reaches
        // the handler once, through doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the final parameter target, so the fragment
                // stays reachable for as long as the view keeps this listener.
                target.onViewClicked(v);
            }
        });
        // Plain lookups like this attach no listener, so they need no private field, and unbind
        // only nulls the fragment field.
        target.llTitlebar = Utils.findRequiredViewAsType(source, R.id.ll_titlebar, "field 'llTitlebar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", SuperTextView.class);
        view7f090296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // ivHeadImgHide, ivHead and ivSet all call onViewClicked. The View argument is
                // what tells the shared handler which of them was pressed.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
        target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
        view7f0902ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlReport starts the group that calls mine. rlExchangeList, rlMyClass, rlMyCouseList,
        // rlMyComment and the fieldless rl_mine_xiaoqu view at the end call the same handler.
        view = Utils.findRequiredView(source, R.id.rl_report, "field 'rlReport' and method 'mine'");
        target.rlReport = Utils.castView(view, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
        view7f090428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mine(v);
            }
        });
        // mineData receives clicks from llMingxi, llChongzhi, llYouhui, llXuefen, ivGetSvip and
        // imageCollectCouponsLogo. The last of these is bound much later in the constructor, so
        // searching near here will not find every caller.
        view = Utils.findRequiredView(source, R.id.ll_mingxi, "field 'llMingxi' and method 'mineData'");
        target.llMingxi = Utils.castView(view, R.id.ll_mingxi, "field 'llMingxi'", LinearLayout.class);
        view7f090320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mineData(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chongzhi, "field 'llChongzhi' and method 'mineData'");
        target.llChongzhi = Utils.castView(view, R.id.ll_chongzhi, "field 'llChongzhi'", LinearLayout.class);
        view7f090317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mineData(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_youhui, "field 'llYouhui' and method 'mineData'");
        target.llYouhui = Utils.castView(view, R.id.ll_youhui, "field 'llYouhui'", LinearLayout.class);
        view7f090341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mineData(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xuefen, "field 'llXuefen' and method 'mineData'");
        target.llXuefen = Utils.castView(view, R.id.ll_xuefen, "field 'llXuefen'", LinearLayout.class);
        view7f090340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mineData(v);
            }
        });
        // ivGetSvip is cast to ImageView, unlike the LinearLayout rows around it; castView only
        // requires the layout element to match the declared type.
        view = Utils.findRequiredView(source, R.id.iv_getSvip, "field 'ivGetSvip' and method 'mineData'");
        target.ivGetSvip = Utils.castView(view, R.id.iv_getSvip, "field 'ivGetSvip'", ImageView.class);
        view7f090294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mineData(v);
            }
        });
        // Bound after the mineData group but routed to mine like rlReport; the order of these
        // blocks has no effect, because each lookup and listener stands alone.
        view = Utils.findRequiredView(source, R.id.rl_exchangeList, "field 'rlExchangeList' and method 'mine'");
        target.rlExchangeList = Utils.castView(view, R.id.rl_exchangeList, "field 'rlExchangeList'", RelativeLayout.class);
        view7f09041b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mine(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_myClass, "field 'rlMyClass' and method 'mine'");
        target.rlMyClass = Utils.castView(view, R.id.rl_myClass, "field 'rlMyClass'", RelativeLayout.class);
        view7f090421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mine(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_myCouseList, "field 'rlMyCouseList' and method 'mine'");
        target.rlMyCouseList = Utils.castView(view, R.id.rl_myCouseList, "field 'rlMyCouseList'", RelativeLayout.class);
        view7f090423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mine(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_myComment, "field 'rlMyComment' and method 'mine'");
        target.rlMyComment = Utils.castView(view, R.id.rl_myComment, "field 'rlMyComment'", RelativeLayout.class);
        view7f090422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mine(v);
            }
        });
        // other collects relativeReceiveAddress, rlFankui, rlClear, rlSchoolApply, rlTeacherApply
        // and relativeUserAgreementContainer. Adding a view to this group means adding a lookup
        // here and a matching listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.relativeReceiveAddress, "field 'relativeReceiveAddress' and method 'other'");
        target.relativeReceiveAddress = Utils.castView(view, R.id.relativeReceiveAddress, "field 'relativeReceiveAddress'", RelativeLayout.class);
        view7f0903f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.other(v);
            }
        });
        // Display-only lookups placed between click bindings; their position in the sequence has
        // no effect, because each lookup is independent of the others.
        target.textNickName = Utils.findRequiredViewAsType(source, R.id.textNickName, "field 'textNickName'", TextView.class);
        target.textMobileNumber = Utils.findRequiredViewAsType(source, R.id.textMobileNumber, "field 'textMobileNumber'", TextView.class);
        // llC1 to llC4 all call course, llPy1 to llPy4 call peiyin, and llOrder1 to llOrder5 call
        // order. Within each run the views differ only by id, so the id of v is what distinguishes
        // them in the handler.
        view = Utils.findRequiredView(source, R.id.ll_c1, "field 'llC1' and method 'course'");
        target.llC1 = Utils.castView(view, R.id.ll_c1, "field 'llC1'", LinearLayout.class);
        view7f090313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.course(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_c2, "field 'llC2' and method 'course'");
        target.llC2 = Utils.castView(view, R.id.ll_c2, "field 'llC2'", LinearLayout.class);
        view7f090314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.course(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_c3, "field 'llC3' and method 'course'");
        target.llC3 = Utils.castView(view, R.id.ll_c3, "field 'llC3'", LinearLayout.class);
        view7f090315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.course(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_c4, "field 'llC4' and method 'course'");
        target.llC4 = Utils.castView(view, R.id.ll_c4, "field 'llC4'", LinearLayout.class);
        view7f090316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.course(v);
            }
        });
        // Same pattern as the course group. Binding order from ll_py1 to ll_py4 does not change
        // which handler runs, only which view each field refers to.
        view = Utils.findRequiredView(source, R.id.ll_py1, "field 'llPy1' and method 'peiyin'");
        target.llPy1 = Utils.castView(view, R.id.ll_py1, "field 'llPy1'", LinearLayout.class);
        view7f09032f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.peiyin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_py2, "field 'llPy2' and method 'peiyin'");
        target.llPy2 = Utils.castView(view, R.id.ll_py2, "field 'llPy2'", LinearLayout.class);
        view7f090330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.peiyin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_py3, "field 'llPy3' and method 'peiyin'");
        target.llPy3 = Utils.castView(view, R.id.ll_py3, "field 'llPy3'", LinearLayout.class);
        view7f090331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.peiyin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_py4, "field 'llPy4' and method 'peiyin'");
        target.llPy4 = Utils.castView(view, R.id.ll_py4, "field 'llPy4'", LinearLayout.class);
        view7f090332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.peiyin(v);
            }
        });
        // The five order rows follow, each with its own private field. A sixth row would need a
        // new field, a block here, and both removal lines in unbind.
        view = Utils.findRequiredView(source, R.id.ll_order1, "field 'llOrder1' and method 'order'");
        target.llOrder1 = Utils.castView(view, R.id.ll_order1, "field 'llOrder1'", LinearLayout.class);
        view7f090324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.order(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order2, "field 'llOrder2' and method 'order'");
        target.llOrder2 = Utils.castView(view, R.id.ll_order2, "field 'llOrder2'", LinearLayout.class);
        view7f090325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.order(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order3, "field 'llOrder3' and method 'order'");
        target.llOrder3 = Utils.castView(view, R.id.ll_order3, "field 'llOrder3'", LinearLayout.class);
        view7f090326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.order(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order4, "field 'llOrder4' and method 'order'");
        target.llOrder4 = Utils.castView(view, R.id.ll_order4, "field 'llOrder4'", LinearLayout.class);
        view7f090327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.order(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order5, "field 'llOrder5' and method 'order'");
        target.llOrder5 = Utils.castView(view, R.id.ll_order5, "field 'llOrder5'", LinearLayout.class);
        view7f090328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.order(v);
            }
        });
        // rlFankui, rlClear, rlSchoolApply and rlTeacherApply continue the other group started by
        // relativeReceiveAddress.
        view = Utils.findRequiredView(source, R.id.rl_fankui, "field 'rlFankui' and method 'other'");
        target.rlFankui = Utils.castView(view, R.id.rl_fankui, "field 'rlFankui'", RelativeLayout.class);
        view7f09041d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.other(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'other'");
        target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
        view7f090416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.other(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_school_apply, "field 'rlSchoolApply' and method 'other'");
        target.rlSchoolApply = Utils.castView(view, R.id.rl_school_apply, "field 'rlSchoolApply'", RelativeLayout.class);
        view7f09042a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.other(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_teacher_apply, "field 'rlTeacherApply' and method 'other'");
        target.rlTeacherApply = Utils.castView(view, R.id.rl_teacher_apply, "field 'rlTeacherApply'", RelativeLayout.class);
        view7f090432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.other(v);
            }
        });
        // More display-only TextView lookups; they add nothing to unbind except nulling the
        // fragment fields.
        target.textStudentNo = Utils.findRequiredViewAsType(source, R.id.textStudentNo, "field 'textStudentNo'", TextView.class);
        target.textStudentBirthday = Utils.findRequiredViewAsType(source, R.id.textStudentBirthday, "field 'textStudentBirthday'", TextView.class);
        // Like ivGetSvip, this ImageView forwards to mineData rather than to onViewClicked.
        view = Utils.findRequiredView(source, R.id.imageCollectCouponsLogo, "field 'imageCollectCouponsLogo' and method 'mineData'");
        target.imageCollectCouponsLogo = Utils.castView(view, R.id.imageCollectCouponsLogo, "field 'imageCollectCouponsLogo'", ImageView.class);
        view7f090228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mineData(v);
            }
        });
        target.textVersionCode = Utils.findRequiredViewAsType(source, R.id.textVersionCode, "field 'textVersionCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeUserAgreementContainer, "field 'relativeUserAgreementContainer' and method 'other'");
        target.relativeUserAgreementContainer = Utils.castView(view, R.id.relativeUserAgreementContainer, "field 'relativeUserAgreementContainer'", RelativeLayout.class);
        // Kept so unbind can remove the other listener from the user agreement container.
        view7f0903fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.other(v);
            }
        });
        // textVipGradeName is cast to SuperTextView, like the two head views, so its layout
        // element must be of that class or binding fails.
        target.textVipGradeName = Utils.findRequiredViewAsType(source, R.id.textVipGradeName, "field 'textVipGradeName'", SuperTextView.class);
        target.tvUnusedNum = Utils.findRequiredViewAsType(source, R.id.tv_unused_num, "field 'tvUnusedNum'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        // The description mentions only the method because rl_mine_xiaoqu has no fragment field;
        // after this point the view is reachable only through view7f090420.
        view = Utils.findRequiredView(source,R.id.rl_mine_xiaoqu,"method 'mine'");
        view7f090420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mine(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before this.target is cleared, so the fragment's fields can still be
        // nulled below.
        MineFragment target = this.target;
        // A second call finds target already null and throws, so callers must call unbind at most
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so any later call reports the bindings as cleared
        // instead of repeating the work.
        this.target = null;

        // Nulling the fragment's view fields stops it from holding the old hierarchy; any fragment
        // code that reads these fields after unbind gets null.
        target.myScrollView = null;
        target.tvTitle = null;
        target.ivHeadImgHide = null;
        target.llTitlebar = null;
        target.ivHead = null;
        target.ivSet = null;
        target.rlReport = null;
        target.llMingxi = null;
        target.llChongzhi = null;
        target.llYouhui = null;
        target.llXuefen = null;
        target.ivGetSvip = null;
        target.rlExchangeList = null;
        target.rlMyClass = null;
        target.rlMyCouseList = null;
        target.rlMyComment = null;
        target.relativeReceiveAddress = null;
        target.textNickName = null;
        target.textMobileNumber = null;
        target.llC1 = null;
        target.llC2 = null;
        target.llC3 = null;
        target.llC4 = null;
        target.llPy1 = null;
        target.llPy2 = null;
        target.llPy3 = null;
        target.llPy4 = null;
        target.llOrder1 = null;
        target.llOrder2 = null;
        target.llOrder3 = null;
        target.llOrder4 = null;
        target.llOrder5 = null;
        target.rlFankui = null;
        target.rlClear = null;
        target.rlSchoolApply = null;
        target.rlTeacherApply = null;
        target.textStudentNo = null;
        target.textStudentBirthday = null;
        target.imageCollectCouponsLogo = null;
        target.textVersionCode = null;
        target.relativeUserAgreementContainer = null;
        target.textVipGradeName = null;
        target.tvUnusedNum = null;
        target.tvScore = null;

        // Removing each listener breaks the view, listener, fragment chain created in the
        // constructor, and nulling the field drops this binding's own reference to the view. Every
        // field here was set by a required lookup, so none is null while the check at the top
        // passes.
        view7f090297.setOnClickListener(null);
        view7f090297 = null;
        view7f090296.setOnClickListener(null);
        view7f090296 = null;
        view7f0902ab.setOnClickListener(null);
        view7f0902ab = null;
        view7f090428.setOnClickListener(null);
        view7f090428 = null;
        view7f090320.setOnClickListener(null);
        view7f090320 = null;
        view7f090317.setOnClickListener(null);
        view7f090317 = null;
        view7f090341.setOnClickListener(null);
        view7f090341 = null;
        view7f090340.setOnClickListener(null);
        view7f090340 = null;
        view7f090294.setOnClickListener(null);
        view7f090294 = null;
        view7f09041b.setOnClickListener(null);
        view7f09041b = null;
        view7f090421.setOnClickListener(null);
        view7f090421 = null;
        view7f090423.setOnClickListener(null);
        view7f090423 = null;
        view7f090422.setOnClickListener(null);
        view7f090422 = null;
        view7f0903f6.setOnClickListener(null);
        view7f0903f6 = null;
        view7f090313.setOnClickListener(null);
        view7f090313 = null;
        view7f090314.setOnClickListener(null);
        view7f090314 = null;
        view7f090315.setOnClickListener(null);
        view7f090315 = null;
        view7f090316.setOnClickListener(null);
        view7f090316 = null;
        view7f09032f.setOnClickListener(null);
        view7f09032f = null;
        view7f090330.setOnClickListener(null);
        view7f090330 = null;
        view7f090331.setOnClickListener(null);
        view7f090331 = null;
        view7f090332.setOnClickListener(null);
        view7f090332 = null;
        view7f090324.setOnClickListener(null);
        view7f090324 = null;
        view7f090325.setOnClickListener(null);
        view7f090325 = null;
        view7f090326.setOnClickListener(null);
        view7f090326 = null;
        view7f090327.setOnClickListener(null);
        view7f090327 = null;
        view7f090328.setOnClickListener(null);
        view7f090328 = null;
        view7f09041d.setOnClickListener(null);
        view7f09041d = null;
        view7f090416.setOnClickListener(null);
        view7f090416 = null;
        view7f09042a.setOnClickListener(null);
        view7f09042a = null;
        view7f090432.setOnClickListener(null);
        view7f090432 = null;
        view7f090228.setOnClickListener(null);
        view7f090228 = null;
        view7f0903fb.setOnClickListener(null);
        view7f0903fb = null;
        // Cleared like the rest even though no fragment field names this view; skipping it would
        // leave a listener that still references the fragment.
        view7f090420.setOnClickListener(null);
        view7f090420 = null;
    }
}
