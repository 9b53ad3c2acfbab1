/*
 * Shows the user's order payment records in a paged pull-to-refresh list and lets them pay, cancel
 * or delete an order. loadRecords fetches one page at a time and either replaces or appends the
 * adapter's rows, while pageNumber follows the page the server reports. The adapter is given
 * messageHandler, and messages on it open a shared ConfirmDialog. Confirming that dialog calls
 * payOrder, cancelOrder or deleteOrder, and each of these sends one request.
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
import com.cynolio.ytt.http.request.AccountPayTask;
import com.cynolio.ytt.http.request.CancelOrderTask;
import com.cynolio.ytt.http.request.DeleteOrderTask;
import com.cynolio.ytt.http.request.PayRecordRequest;
import com.cynolio.ytt.view.adapter.PayRecordAdapter;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.XListRefreshType;
import com.cynolio.ytt.widget.XListView;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;
import com.cynolio.ytt.widget.dialog.ConfirmDialog;

/**
 * 订单支付记录
 */
public class PayRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		XListView.XListViewListener {
	@Bind(R.id.m_action_bar)
	CommonActionBar mActionBar;
	@Bind(R.id.xlistview)
	XListView xlistview;

	private PayRecordAdapter adapter;
	/**
	 * Holds the page last requested or confirmed by the server, and starts at 1 so the first load
	 * asks for page 1.
	 */
	private int pageNumber = 1;

	/**
	 * 处理待办订单的Handler
	 */
	private Handler messageHandler = new Handler() {
		// Expects msg.obj to be a RecordItemBean and msg.arg1 to be its list position, and what
		// picks the action: 1 pay, 2 cancel, 3 delete; any other value shows no dialog.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			RecordItemBean record = (RecordItemBean) msg.obj;
			if (msg.what == 1)// 支付待办的订单
				showOperationDialog("是否支付订单", record.getOldOrdersNo(), 1, msg.arg1);
			else if (msg.what == 2)// 取消待办的订单
				showOperationDialog("是否取消订单", record.getOldOrdersNo(), 2, msg.arg1);
			else if (msg.what == 3)// 删除订单
				showOperationDialog("是否删除订单", record.getOldOrdersNo(), 3, msg.arg1);
		};
	};

	/**
	 * 加载消费记录信息
	 * 
	 * @param refreshType 刷新类型(上拉和下拉)
	 * @param pageNo 当前的页码
	 */
	private void loadRecords(final XListRefreshType refreshType, int pageNo) {
		// One request serves both refresh and load-more, and refreshType decides how the result is
		// merged and which indicator is stopped.
		PayRecordRequest request = new PayRecordRequest(this, pageNo);
		request.setCallback(true, new ResponseCallback<PayRecordBean>() {
			@Override
			public void onFailure(int errorType, String msg) {
				// Load-more raised pageNumber before calling, so a failed page is given back: from
				// page 2 it went to 3, falls back to 2, and the next try asks for 3 again.
				if (refreshType == XListRefreshType.ON_LOAD_MORE)
					pageNumber--;
				showToast(msg);
			}

			@Override
			public void onSuccess(PayRecordBean data) {
				// Refresh replaces every row with the returned page, and load-more appends the
				// page under the rows already shown.
				if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
					adapter.replaceItems(data.getOrders());
				} else
					adapter.addItems(data.getOrders());
				// 判断是否为最后一页
				pageNumber = data.getThisPageNumber();
				// The server's page numbers decide the footer: thisPage 3 with lastPage 3 turns
				// load-more off, while thisPage 2 with lastPage 3 keeps it on.
				if (pageNumber >= data.getLastPageNumber()) {
					xlistview.setPullLoadEnable(false);
				} else
					xlistview.setPullLoadEnable(true);
				// Checked on the merged list rather than the new page, so an empty later page does
				// not hide rows already shown.
				if (adapter.getItems().size() == 0) {// 数据为空
					mActionBar.getDataLoadingLayout().showEmpty("你还没有纪录哦~");
				} else
					mActionBar.getDataLoadingLayout().hide();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Stops whichever indicator started this load, the header for a refresh and the
				// footer for a load-more.
				if (refreshType == XListRefreshType.ON_PULL_REFRESH)
					xlistview.stopRefresh();
				else
					xlistview.stopLoadMore();
			}
		});
		request.execute();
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
				// position is the row index captured when the dialog opened, and the row is
				// removed locally without reloading the list.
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
	 * 支付订单
	 * 
	 * @param orderNo 订单编号
	 */
	private void payOrder(String orderNo) {
		AccountPayTask task = new AccountPayTask(this, orderNo);
		task.setCallback(true, new ResponseCallback<String>() {
			@Override
			public void onFailure(int errorType, String msg) {
				showToast(msg);
			}

			@Override
			public void onSuccess(String data) {
				showToast("支付成功");
				// After a payment the list restarts from page 1, so the paid order's new state
				// replaces the old rows.
				// 重新加载订单信息
				loadRecords(XListRefreshType.ON_PULL_REFRESH, 1);
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}
		});
		task.execute();
	}

	/**
	 * 删除已取消的订单
	 * 
	 * @param orderNo 订单号
	 */
	private void deleteOrder(String orderNo,final int position) {
		DeleteOrderTask task=new DeleteOrderTask(this, orderNo);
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

	/**
	 * One dialog is reused for every action.
	 */
	ConfirmDialog dialog;

	/**
	 * @param content 提示内容
	 * @param orderNo 订单号
	 * @param type 1,支付待办订单;2,取消待办订单;3,删除已取消的订单
	 * @param position 订单在列表中的位置
	 */
	private void showOperationDialog(String content, final String orderNo, final int type, final int position) {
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
		// Listeners are replaced on every call, so confirm acts on the latest orderNo, type and
		// position, and the dialog closes whatever type was chosen.
		dialog.setPositiveButton(R.string.ensure, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (type == 1)// 支付待办订单
					payOrder(orderNo);
				else if (type == 2) {// 取消待办订单
					cancelOrder(orderNo, position);
				} else if (type == 3) {// 删除订单
					deleteOrder(orderNo, position);
				}
				dialog.dismiss();
			}
		});
		dialog.show();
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
		mActionBar.setActionBarTitle("消费记录");
		mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initListView() {
		xlistview.setPullRefreshEnable(true);
		// Load-more stays off until a successful load reports that more pages exist.
		xlistview.setPullLoadEnable(false);
		xlistview.setAutoLoadMoreEnable(false);
		xlistview.setAutoRefreshEnable(false);
		xlistview.setOnItemClickListener(this);
		xlistview.setXListViewListener(this);
		xlistview.setOnItemLongClickListener(this);
		adapter = new PayRecordAdapter(this, null, messageHandler);
		xlistview.setAdapter(adapter);
		// Refresh always restarts at page 1, while load-more advances pageNumber first and
		// loadRecords gives the page back if the request fails.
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
		// pageNumber is still 1 here, so the first screen is loaded as a refresh of page 1.
		loadRecords(XListRefreshType.ON_PULL_REFRESH, pageNumber);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_record);
		// Binding comes after setContentView so the ids exist, and before the init methods, which
		// dereference the bound views.
		ButterKnife.bind(this);
		initActionBar();
		initListView();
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
