/*
 * Fills the view fields of a DailySignActivity, or a subclass of it, from the layout it has shown,
 * and later clears those fields again. bind looks up each id through the Finder, casts the view
 * where the field needs a subtype, and writes it straight into the target's package-private
 * fields. Because of that direct access, this class must stay in the activity's package. unbind
 * sets the same fields back to null. Both methods cover the same list: five top-level views
 * (action bar, three TextViews, a GridView), then fifteen numbered slot groups. The list must stay
 * in step with the @Bind fields declared in the activity.
 */
package com.cynolio.ytt.view.home;

import android.view.View;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

/**
 * The bound T extends DailySignActivity lets one binder serve the activity and any subclass.
 * ButterKnife.bind(this) locates this class by adding the $$ViewBinder suffix to the target's
 * class name, so the class name has to keep that form.
 */
public class DailySignActivity$$ViewBinder<T extends DailySignActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in; for ButterKnife.bind(activity) it is the
   * activity itself. The local view is reused for every pair of lines, so lookups run strictly in
   * this order. The first missing or mistyped id throws out of bind: fields assigned before it
   * stay set and every later field keeps its old value.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only to build the error message when the id is absent from
    // the layout, so it names the field to look at. Renaming a field without changing this text
    // leaves a stale name in that message.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    // castView converts the found View to the declared field type, here CommonActionBar. A view of
    // the wrong type is reported with the same description rather than surfacing as a bare
    // ClassCastException.
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_tv_login_vip_hy, "field 'mTvLoginVipHy'");
    target.mTvLoginVipHy = finder.castView(view, R.id.m_tv_login_vip_hy, "field 'mTvLoginVipHy'");
    view = finder.findRequiredView(source, R.id.m_tv_login_vip_num, "field 'mTvLoginVipNum'");
    target.mTvLoginVipNum = finder.castView(view, R.id.m_tv_login_vip_num, "field 'mTvLoginVipNum'");
    view = finder.findRequiredView(source, R.id.m_tv_jifen, "field 'mTvJifen'");
    target.mTvJifen = finder.castView(view, R.id.m_tv_jifen, "field 'mTvJifen'");
    // mGvSign needs a GridView, so the view with id m_gv_sign in the layout must be one or this
    // cast fails.
    view = finder.findRequiredView(source, R.id.m_gv_sign, "field 'mGvSign'");
    target.mGvSign = finder.castView(view, R.id.m_gv_sign, "field 'mGvSign'");
    // Fields declared as plain View need no cast, so the found view is assigned directly. The
    // unnumbered mViewConter is bound in the place where later slots bind their numbered conter
    // view, ahead of mViewRight1.
    view = finder.findRequiredView(source, R.id.m_view_conter, "field 'mViewConter'");
    target.mViewConter = view;
    view = finder.findRequiredView(source, R.id.m_view_right1, "field 'mViewRight1'");
    target.mViewRight1 = view;
    // Every slot n ends with three typed views in this order: an ImageView mImgSign n, a TextView
    // mTvNum n and a RelativeLayout mLlContent n. Before them come the slot's plain views, whose
    // mix varies by slot.
    view = finder.findRequiredView(source, R.id.m_img_sign1, "field 'mImgSign1'");
    target.mImgSign1 = finder.castView(view, R.id.m_img_sign1, "field 'mImgSign1'");
    view = finder.findRequiredView(source, R.id.m_tv_num1, "field 'mTvNum1'");
    target.mTvNum1 = finder.castView(view, R.id.m_tv_num1, "field 'mTvNum1'");
    view = finder.findRequiredView(source, R.id.m_ll_content1, "field 'mLlContent1'");
    target.mLlContent1 = finder.castView(view, R.id.m_ll_content1, "field 'mLlContent1'");
    // Slots 2 to 4, 7 to 9 and 12 to 14 each bind a conter, a right and a left plain view. By
    // contrast, slot 1 binds only conter and right, and slot 15 only conter and left.
    view = finder.findRequiredView(source, R.id.m_view_conter2, "field 'mViewConter2'");
    target.mViewConter2 = view;
    view = finder.findRequiredView(source, R.id.m_view_right2, "field 'mViewRight2'");
    target.mViewRight2 = view;
    view = finder.findRequiredView(source, R.id.m_view_left2, "field 'mViewLeft2'");
    target.mViewLeft2 = view;
    view = finder.findRequiredView(source, R.id.m_img_sign2, "field 'mImgSign2'");
    target.mImgSign2 = finder.castView(view, R.id.m_img_sign2, "field 'mImgSign2'");
    view = finder.findRequiredView(source, R.id.m_tv_num2, "field 'mTvNum2'");
    target.mTvNum2 = finder.castView(view, R.id.m_tv_num2, "field 'mTvNum2'");
    view = finder.findRequiredView(source, R.id.m_ll_content2, "field 'mLlContent2'");
    target.mLlContent2 = finder.castView(view, R.id.m_ll_content2, "field 'mLlContent2'");
    view = finder.findRequiredView(source, R.id.m_view_conter3, "field 'mViewConter3'");
    target.mViewConter3 = view;
    view = finder.findRequiredView(source, R.id.m_view_right3, "field 'mViewRight3'");
    target.mViewRight3 = view;
    view = finder.findRequiredView(source, R.id.m_view_left3, "field 'mViewLeft3'");
    target.mViewLeft3 = view;
    view = finder.findRequiredView(source, R.id.m_img_sign3, "field 'mImgSign3'");
    target.mImgSign3 = finder.castView(view, R.id.m_img_sign3, "field 'mImgSign3'");
    view = finder.findRequiredView(source, R.id.m_tv_num3, "field 'mTvNum3'");
    target.mTvNum3 = finder.castView(view, R.id.m_tv_num3, "field 'mTvNum3'");
    view = finder.findRequiredView(source, R.id.m_ll_content3, "field 'mLlContent3'");
    target.mLlContent3 = finder.castView(view, R.id.m_ll_content3, "field 'mLlContent3'");
    view = finder.findRequiredView(source, R.id.m_view_conter4, "field 'mViewConter4'");
    target.mViewConter4 = view;
    view = finder.findRequiredView(source, R.id.m_view_right4, "field 'mViewRight4'");
    target.mViewRight4 = view;
    view = finder.findRequiredView(source, R.id.m_view_left4, "field 'mViewLeft4'");
    target.mViewLeft4 = view;
    view = finder.findRequiredView(source, R.id.m_img_sign4, "field 'mImgSign4'");
    target.mImgSign4 = finder.castView(view, R.id.m_img_sign4, "field 'mImgSign4'");
    view = finder.findRequiredView(source, R.id.m_tv_num4, "field 'mTvNum4'");
    target.mTvNum4 = finder.castView(view, R.id.m_tv_num4, "field 'mTvNum4'");
    view = finder.findRequiredView(source, R.id.m_ll_content4, "field 'mLlContent4'");
    target.mLlContent4 = finder.castView(view, R.id.m_ll_content4, "field 'mLlContent4'");
    // Slots 5 and 10 bind conter, left and bottom views and have no right view. Slots 6 and 11
    // bind conter, right and bottom views and have no left view. A slot's id list therefore cannot
    // be copied from its neighbour without checking which of these ids exist.
    view = finder.findRequiredView(source, R.id.m_view_conter5, "field 'mViewConter5'");
    target.mViewConter5 = view;
    view = finder.findRequiredView(source, R.id.m_view_left5, "field 'mViewLeft5'");
    target.mViewLeft5 = view;
    view = finder.findRequiredView(source, R.id.m_view_bottom5, "field 'mViewBottom5'");
    target.mViewBottom5 = view;
    view = finder.findRequiredView(source, R.id.m_img_sign5, "field 'mImgSign5'");
    target.mImgSign5 = finder.castView(view, R.id.m_img_sign5, "field 'mImgSign5'");
    view = finder.findRequiredView(source, R.id.m_tv_num5, "field 'mTvNum5'");
    target.mTvNum5 = finder.castView(view, R.id.m_tv_num5, "field 'mTvNum5'");
    view = finder.findRequiredView(source, R.id.m_ll_content5, "field 'mLlContent5'");
    target.mLlContent5 = finder.castView(view, R.id.m_ll_content5, "field 'mLlContent5'");
    view = finder.findRequiredView(source, R.id.m_view_conter6, "field 'mViewConter6'");
    target.mViewConter6 = view;
    // Slot 6 swaps the left view of slot 5 for a right view; its bottom view is still bound.
    view = finder.findRequiredView(source, R.id.m_view_right6, "field 'mViewRight6'");
    target.mViewRight6 = view;
    view = finder.findRequiredView(source, R.id.m_view_bottom6, "field 'mViewBottom6'");
    target.mViewBottom6 = view;
    view = finder.findRequiredView(source, R.id.m_img_sign6, "field 'mImgSign6'");
    target.mImgSign6 = finder.castView(view, R.id.m_img_sign6, "field 'mImgSign6'");
    view = finder.findRequiredView(source, R.id.m_tv_num6, "field 'mTvNum6'");
    target.mTvNum6 = finder.castView(view, R.id.m_tv_num6, "field 'mTvNum6'");
    view = finder.findRequiredView(source, R.id.m_ll_content6, "field 'mLlContent6'");
    target.mLlContent6 = finder.castView(view, R.id.m_ll_content6, "field 'mLlContent6'");
    view = finder.findRequiredView(source, R.id.m_view_conter7, "field 'mViewConter7'");
    target.mViewConter7 = view;
    view = finder.findRequiredView(source, R.id.m_view_right7, "field 'mViewRight7'");
    target.mViewRight7 = view;
    view = finder.findRequiredView(source, R.id.m_view_left7, "field 'mViewLeft7'");
    target.mViewLeft7 = view;
    view = finder.findRequiredView(source, R.id.m_img_sign7, "field 'mImgSign7'");
    target.mImgSign7 = finder.castView(view, R.id.m_img_sign7, "field 'mImgSign7'");
    view = finder.findRequiredView(source, R.id.m_tv_num7, "field 'mTvNum7'");
    target.mTvNum7 = finder.castView(view, R.id.m_tv_num7, "field 'mTvNum7'");
    view = finder.findRequiredView(source, R.id.m_ll_content7, "field 'mLlContent7'");
    target.mLlContent7 = finder.castView(view, R.id.m_ll_content7, "field 'mLlContent7'");
    view = finder.findRequiredView(source, R.id.m_view_conter8, "field 'mViewConter8'");
    target.mViewConter8 = view;
    view = finder.findRequiredView(source, R.id.m_view_right8, "field 'mViewRight8'");
    target.mViewRight8 = view;
    view = finder.findRequiredView(source, R.id.m_view_left8, "field 'mViewLeft8'");
    target.mViewLeft8 = view;
    view = finder.findRequiredView(source, R.id.m_img_sign8, "field 'mImgSign8'");
    target.mImgSign8 = finder.castView(view, R.id.m_img_sign8, "field 'mImgSign8'");
    view = finder.findRequiredView(source, R.id.m_tv_num8, "field 'mTvNum8'");
    target.mTvNum8 = finder.castView(view, R.id.m_tv_num8, "field 'mTvNum8'");
    view = finder.findRequiredView(source, R.id.m_ll_content8, "field 'mLlContent8'");
    target.mLlContent8 = finder.castView(view, R.id.m_ll_content8, "field 'mLlContent8'");
    view = finder.findRequiredView(source, R.id.m_view_conter9, "field 'mViewConter9'");
    target.mViewConter9 = view;
    view = finder.findRequiredView(source, R.id.m_view_right9, "field 'mViewRight9'");
    target.mViewRight9 = view;
    view = finder.findRequiredView(source, R.id.m_view_left9, "field 'mViewLeft9'");
    target.mViewLeft9 = view;
    view = finder.findRequiredView(source, R.id.m_img_sign9, "field 'mImgSign9'");
    target.mImgSign9 = finder.castView(view, R.id.m_img_sign9, "field 'mImgSign9'");
    view = finder.findRequiredView(source, R.id.m_tv_num9, "field 'mTvNum9'");
    target.mTvNum9 = finder.castView(view, R.id.m_tv_num9, "field 'mTvNum9'");
    view = finder.findRequiredView(source, R.id.m_ll_content9, "field 'mLlContent9'");
    target.mLlContent9 = finder.castView(view, R.id.m_ll_content9, "field 'mLlContent9'");
    // Slot 10 repeats the shape of slot 5: conter, left and bottom, with no right view.
    view = finder.findRequiredView(source, R.id.m_view_conter10, "field 'mViewConter10'");
    target.mViewConter10 = view;
    view = finder.findRequiredView(source, R.id.m_view_left10, "field 'mViewLeft10'");
    target.mViewLeft10 = view;
    view = finder.findRequiredView(source, R.id.m_view_bottom10, "field 'mViewBottom10'");
    target.mViewBottom10 = view;
    view = finder.findRequiredView(source, R.id.m_img_sign10, "field 'mImgSign10'");
    target.mImgSign10 = finder.castView(view, R.id.m_img_sign10, "field 'mImgSign10'");
    view = finder.findRequiredView(source, R.id.m_tv_num10, "field 'mTvNum10'");
    target.mTvNum10 = finder.castView(view, R.id.m_tv_num10, "field 'mTvNum10'");
    view = finder.findRequiredView(source, R.id.m_ll_content10, "field 'mLlContent10'");
    target.mLlContent10 = finder.castView(view, R.id.m_ll_content10, "field 'mLlContent10'");
    // Slot 11 repeats the shape of slot 6: conter, right and bottom, with no left view.
    view = finder.findRequiredView(source, R.id.m_view_conter11, "field 'mViewConter11'");
    target.mViewConter11 = view;
    view = finder.findRequiredView(source, R.id.m_view_right11, "field 'mViewRight11'");
    target.mViewRight11 = view;
    view = finder.findRequiredView(source, R.id.m_view_bottom11, "field 'mViewBottom11'");
    target.mViewBottom11 = view;
    view = finder.findRequiredView(source, R.id.m_img_sign11, "field 'mImgSign11'");
    target.mImgSign11 = finder.castView(view, R.id.m_img_sign11, "field 'mImgSign11'");
    view = finder.findRequiredView(source, R.id.m_tv_num11, "field 'mTvNum11'");
    target.mTvNum11 = finder.castView(view, R.id.m_tv_num11, "field 'mTvNum11'");
    view = finder.findRequiredView(source, R.id.m_ll_content11, "field 'mLlContent11'");
    target.mLlContent11 = finder.castView(view, R.id.m_ll_content11, "field 'mLlContent11'");
    view = finder.findRequiredView(source, R.id.m_view_conter12, "field 'mViewConter12'");
    target.mViewConter12 = view;
    view = finder.findRequiredView(source, R.id.m_view_right12, "field 'mViewRight12'");
    target.mViewRight12 = view;
    view = finder.findRequiredView(source, R.id.m_view_left12, "field 'mViewLeft12'");
    target.mViewLeft12 = view;
    view = finder.findRequiredView(source, R.id.m_img_sign12, "field 'mImgSign12'");
    target.mImgSign12 = finder.castView(view, R.id.m_img_sign12, "field 'mImgSign12'");
    view = finder.findRequiredView(source, R.id.m_tv_num12, "field 'mTvNum12'");
    target.mTvNum12 = finder.castView(view, R.id.m_tv_num12, "field 'mTvNum12'");
    view = finder.findRequiredView(source, R.id.m_ll_content12, "field 'mLlContent12'");
    target.mLlContent12 = finder.castView(view, R.id.m_ll_content12, "field 'mLlContent12'");
    view = finder.findRequiredView(source, R.id.m_view_conter13, "field 'mViewConter13'");
    target.mViewConter13 = view;
    view = finder.findRequiredView(source, R.id.m_view_right13, "field 'mViewRight13'");
    target.mViewRight13 = view;
    view = finder.findRequiredView(source, R.id.m_view_left13, "field 'mViewLeft13'");
    target.mViewLeft13 = view;
    view = finder.findRequiredView(source, R.id.m_img_sign13, "field 'mImgSign13'");
    target.mImgSign13 = finder.castView(view, R.id.m_img_sign13, "field 'mImgSign13'");
    view = finder.findRequiredView(source, R.id.m_tv_num13, "field 'mTvNum13'");
    target.mTvNum13 = finder.castView(view, R.id.m_tv_num13, "field 'mTvNum13'");
    view = finder.findRequiredView(source, R.id.m_ll_content13, "field 'mLlContent13'");
    target.mLlContent13 = finder.castView(view, R.id.m_ll_content13, "field 'mLlContent13'");
    view = finder.findRequiredView(source, R.id.m_view_conter14, "field 'mViewConter14'");
    target.mViewConter14 = view;
    view = finder.findRequiredView(source, R.id.m_view_right14, "field 'mViewRight14'");
    target.mViewRight14 = view;
    view = finder.findRequiredView(source, R.id.m_view_left14, "field 'mViewLeft14'");
    target.mViewLeft14 = view;
    view = finder.findRequiredView(source, R.id.m_img_sign14, "field 'mImgSign14'");
    target.mImgSign14 = finder.castView(view, R.id.m_img_sign14, "field 'mImgSign14'");
    view = finder.findRequiredView(source, R.id.m_tv_num14, "field 'mTvNum14'");
    target.mTvNum14 = finder.castView(view, R.id.m_tv_num14, "field 'mTvNum14'");
    view = finder.findRequiredView(source, R.id.m_ll_content14, "field 'mLlContent14'");
    target.mLlContent14 = finder.castView(view, R.id.m_ll_content14, "field 'mLlContent14'");
    // The last slot binds conter and left only. After this group, every field listed in unbind has
    // been assigned once.
    view = finder.findRequiredView(source, R.id.m_view_conter15, "field 'mViewConter15'");
    target.mViewConter15 = view;
    view = finder.findRequiredView(source, R.id.m_view_left15, "field 'mViewLeft15'");
    target.mViewLeft15 = view;
    view = finder.findRequiredView(source, R.id.m_img_sign15, "field 'mImgSign15'");
    target.mImgSign15 = finder.castView(view, R.id.m_img_sign15, "field 'mImgSign15'");
    view = finder.findRequiredView(source, R.id.m_tv_num15, "field 'mTvNum15'");
    target.mTvNum15 = finder.castView(view, R.id.m_tv_num15, "field 'mTvNum15'");
    view = finder.findRequiredView(source, R.id.m_ll_content15, "field 'mLlContent15'");
    target.mLlContent15 = finder.castView(view, R.id.m_ll_content15, "field 'mLlContent15'");
  }

  /**
   * Sets to null every field that bind assigned, in the same order, so the activity holds no
   * reference to those views once unbound. A field added to bind but left out here would keep its
   * view reachable through the activity.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mTvLoginVipHy = null;
    target.mTvLoginVipNum = null;
    target.mTvJifen = null;
    target.mGvSign = null;
    // mViewConter is cleared together with slot 1's fields, matching where bind assigned it.
    target.mViewConter = null;
    target.mViewRight1 = null;
    target.mImgSign1 = null;
    target.mTvNum1 = null;
    target.mLlContent1 = null;
    target.mViewConter2 = null;
    target.mViewRight2 = null;
    target.mViewLeft2 = null;
    target.mImgSign2 = null;
    target.mTvNum2 = null;
    target.mLlContent2 = null;
    target.mViewConter3 = null;
    target.mViewRight3 = null;
    target.mViewLeft3 = null;
    target.mImgSign3 = null;
    target.mTvNum3 = null;
    target.mLlContent3 = null;
    target.mViewConter4 = null;
    target.mViewRight4 = null;
    target.mViewLeft4 = null;
    target.mImgSign4 = null;
    target.mTvNum4 = null;
    target.mLlContent4 = null;
    // The slot 5, 6, 10 and 11 groups clear bottom views in place of the missing left or right
    // ones, mirroring bind exactly.
    target.mViewConter5 = null;
    target.mViewLeft5 = null;
    target.mViewBottom5 = null;
    target.mImgSign5 = null;
    target.mTvNum5 = null;
    target.mLlContent5 = null;
    target.mViewConter6 = null;
    target.mViewRight6 = null;
    target.mViewBottom6 = null;
    target.mImgSign6 = null;
    target.mTvNum6 = null;
    target.mLlContent6 = null;
    target.mViewConter7 = null;
    target.mViewRight7 = null;
    target.mViewLeft7 = null;
    target.mImgSign7 = null;
    target.mTvNum7 = null;
    target.mLlContent7 = null;
    target.mViewConter8 = null;
    target.mViewRight8 = null;
    target.mViewLeft8 = null;
    target.mImgSign8 = null;
    target.mTvNum8 = null;
    target.mLlContent8 = null;
    target.mViewConter9 = null;
    target.mViewRight9 = null;
    target.mViewLeft9 = null;
    target.mImgSign9 = null;
    target.mTvNum9 = null;
    target.mLlContent9 = null;
    target.mViewConter10 = null;
    target.mViewLeft10 = null;
    target.mViewBottom10 = null;
    target.mImgSign10 = null;
    target.mTvNum10 = null;
    target.mLlContent10 = null;
    target.mViewConter11 = null;
    target.mViewRight11 = null;
    target.mViewBottom11 = null;
    target.mImgSign11 = null;
    target.mTvNum11 = null;
    target.mLlContent11 = null;
    target.mViewConter12 = null;
    target.mViewRight12 = null;
    target.mViewLeft12 = null;
    target.mImgSign12 = null;
    target.mTvNum12 = null;
    target.mLlContent12 = null;
    target.mViewConter13 = null;
    target.mViewRight13 = null;
    target.mViewLeft13 = null;
    target.mImgSign13 = null;
    target.mTvNum13 = null;
    target.mLlContent13 = null;
    target.mViewConter14 = null;
    target.mViewRight14 = null;
    target.mViewLeft14 = null;
    target.mImgSign14 = null;
    target.mTvNum14 = null;
    target.mLlContent14 = null;
    // Slot 15 has no right or bottom field to clear, so its group ends after mLlContent15.
    target.mViewConter15 = null;
    target.mViewLeft15 = null;
    target.mImgSign15 = null;
    target.mTvNum15 = null;
    target.mLlContent15 = null;
  }
}
