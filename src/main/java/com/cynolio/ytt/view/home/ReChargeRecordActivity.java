/*
 * Shows the user's recharge records in a paged pull-to-refresh list, using the payment-record
 * layout and PayRecordAdapter. loadRecords fetches one page with RechargeRecordTask, replaces or
 * appends rows, and keeps pageNumber on the page the server reports. Messages on messageHandler
 * open a shared ConfirmDialog. Confirming it either opens OrderPayActivity for payment or sends a
 * cancel or delete request.
 */
package com.cynolio.ytt.view.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.PayRecordBean;
import com.cynolio.ytt.bean.RecordItemBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.CancelOrderTask;
import com.cynolio.ytt.http.request.DeleteOrderTask;
import com.cynolio.ytt.http.request.RechargeRecordTask;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.view.adapter.PayRecordAdapter;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.XListRefreshType;
import com.cynolio.ytt.widget.XListView;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;
import com.cynolio.ytt.widget.dialog.ConfirmDialog;

/**
 * 充值记录
 */
public class ReChargeRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		XListView.XListViewListener {
	@Bind(R.id.m_action_bar)
	CommonActionBar mActionBar;
	@Bind(R.id.xlistview)
	XListView xlistview;

	private PayRecordAdapter adapter;
	private int pageNumber = 1;
	/**
	 * Created on first use and then reused, with its buttons re-bound each time it is shown.
	 */
	ConfirmDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_record);
		// Binding must come before initActionBar and initListView, because both use the bound
		// views.
		ButterKnife.bind(this);
		initActionBar();
		// messageHandler is a field initializer, so it already exists when initListView hands it
		// to the adapter.
		initListView();
	}

	/**
	 * 处理待办订单的Handler
	 */
	private Handler messageHandler = new Handler() {
		// Passes the whole record, because paying needs its total as well as its order number;
		// what values 1, 2 and 3 select pay, cancel and delete, and arg1 is the list position.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			RecordItemBean record = (RecordItemBean) msg.obj;
			if (msg.what == 1)// 支付待办的订单
				showOperationDialog("是否支付订单", record, 1, msg.arg1);
			else if (msg.what == 2)// 取消待办的订单
				showOperationDialog("是否取消订单", record, 2, msg.arg1);
			else if (msg.what == 3)// 删除订单
				showOperationDialog("是否删除订单", record, 3, msg.arg1);
		}
	};

	/**
	 * 加载充值记录信息
	 * 
	 * @param refreshType 刷新类型(上拉和下拉)
	 * @param pageNo 当前的页码
	 */
	private void loadRecords(final XListRefreshType refreshType, int pageNo) {
		// Each call requests one page, and refreshType picks replace or append and which indicator
		// to stop.
		RechargeRecordTask task = new RechargeRecordTask(this, pageNo);
		task.setCallback(true, new ResponseCallback<PayRecordBean>() {
			@Override
			public void onFailure(int errorType, String msg) {
				// Gives back the increment made before load-more, so the failed page is asked for
				// again: at page 4 a failure goes to 5 and falls back to 4.
				if (refreshType == XListRefreshType.ON_LOAD_MORE)
					pageNumber--;
				showToast(msg);
			}

			@Override
			public void onSuccess(PayRecordBean data) {
				if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
					adapter.replaceItems(data.getOrders());
				} else
					adapter.addItems(data.getOrders());
				// 判断是否为最后一页
				pageNumber = data.getThisPageNumber();
				// pageNumber now follows the server, so reaching lastPage turns load-more off, for
				// example on page 2 of 2.
				if (pageNumber >= data.getLastPageNumber()) {
					xlistview.setPullLoadEnable(false);
				} else
					xlistview.setPullLoadEnable(true);
				// Tested on every row held, so the empty message appears only when nothing is
				// loaded at all.
				if (adapter.getItems().size() == 0) {// 数据为空
					mActionBar.getDataLoadingLayout().showEmpty("你还没有纪录哦~");
				} else
					mActionBar.getDataLoadingLayout().hide();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Stops the header after a refresh and the footer after a load-more.
				if (refreshType == XListRefreshType.ON_PULL_REFRESH)
					xlistview.stopRefresh();
				else
					xlistview.stopLoadMore();
			}
		});
		task.execute();
	}

	/**
	 * 取消订单
	 * 
	 * @param orderNo 订单号
	 */
	private void cancelOrder(String orderNo, final int position) {
		CancelOrderTask task = new CancelOrderTask(this, orderNo);
		task.setCallback(true, new ResponseCallback<String>() {
			@Override
			public void onFailure(int errorType, String msg) {
				showToast(msg);
			}

			@Override
			public void onSuccess(String data) {
				showToast("取消成功");
				// Removes the row at the index captured when the dialog was shown, without
				// reloading.
				adapter.removeItem(position);
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}
		});
		task.execute();
	}

	/**
	 * @param content 提示内容
	 * @param record 订单记录
	 * @param type 1,支付待办订单;2,取消待办订单;3,删除已取消的订单
	 * @param position 订单在列表中的位置
	 */
	private void showOperationDialog(String content, final RecordItemBean record, final int type, final int position) {
		if (null == dialog)
			dialog = new ConfirmDialog(this);
		dialog.setMessage(content);
		dialog.setTitle(R.string.hint);
		dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setPositiveButton(R.string.ensure, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Payment is handed to OrderPayActivity, with the order's total under "object" and
				// its number under "id".
				if (type == 1) {// 支付待办订单
					Bundle bundle=new Bundle();
					bundle.putString("object", record.getTotalMoney());
					bundle.putString("id", record.getOldOrdersNo());
					ActivityUtils.startActivity(ReChargeRecordActivity.this, OrderPayActivity.class, bundle, -1);
				}else if (type == 2) {// 取消待办订单
					cancelOrder(record.getOldOrdersNo(), position);
				} else if (type == 3) {// 删除订单
					deleteOrder(record.getOldOrdersNo(), position);
				}
				// The dialog closes for every type, including after the payment screen is started.
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * 删除已取消的订单
	 * 
	 * @param orderNo 订单号
	 */
	private void deleteOrder(String orderNo, final int position) {
		DeleteOrderTask task = new DeleteOrderTask(this, orderNo);
		task.setCallback(true, new ResponseCallback<String>() {
			@Override
			public void onFailure(int errorType, String msg) {
				showToast(msg);
			}

			@Override
			public void onSuccess(String data) {
				showToast("取消成功");
				adapter.removeItem(position);
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}
		});
		task.execute();
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {

	}

	/**
	 * 初始化标题
	 */
	private void initActionBar() {
		mActionBar.setActionBarTitle("充值记录");
		mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initListView() {
		xlistview.setPullRefreshEnable(true);
		// Load-more is turned on only after a loaded page reports that more pages exist.
		xlistview.setPullLoadEnable(false);
		xlistview.setAutoLoadMoreEnable(false);
		xlistview.setAutoRefreshEnable(false);
		xlistview.setOnItemClickListener(this);
		xlistview.setXListViewListener(this);
		xlistview.setOnItemLongClickListener(this);
		adapter = new PayRecordAdapter(this, null, messageHandler);
		xlistview.setAdapter(adapter);
		// Refresh always restarts at page 1, while load-more increments pageNumber before
		// requesting that page.
		xlistview.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				loadRecords(XListRefreshType.ON_PULL_REFRESH, 1);
			}

			@Override
			public void onLoadMore() {
				pageNumber++;
				loadRecords(XListRefreshType.ON_LOAD_MORE, pageNumber);
			}
		});
		// The first load is a refresh of page 1, since pageNumber starts at 1.
		loadRecords(XListRefreshType.ON_PULL_REFRESH, pageNumber);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return false;
	}
}
