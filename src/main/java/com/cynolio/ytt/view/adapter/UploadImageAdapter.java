/*
 * Shows the selected upload images as square grid cells, each with a delete button, and reports
 * delete taps through a Handler. getView sizes each new cell and loads the file's image via
 * BitmapUtils. It also stores the row position on the delete button and hides that button for the
 * entry whose path equals currentFile. A single shared listener reads the stored position and
 * sends message 3 with it in arg1. getView compares every entry with currentFile, so
 * setCurrentFile comes before the first bind.
 */
package com.cynolio.ytt.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.UploadFile;
import com.cynolio.ytt.util.BitmapUtils;
import com.cynolio.ytt.util.DeviceUtil;
import com.cynolio.ytt.view.adapter.base.InflatingListAdapter;

import java.io.File;

public class UploadImageAdapter extends InflatingListAdapter<UploadFile> {

	private Context context;

	private Handler handler;
	// 与该文件对应的条目不显示删除按钮
	private File currentFile;

	private int itemWidth;

	public UploadImageAdapter(Context context, int itemWidth, Handler handler) {
		super(context);
		this.context = context;
		this.itemWidth = itemWidth;
		this.handler = handler;
	}

	/**
	 * The file whose grid entry shows no delete button. It is matched by path on each bind.
	 */
	public void setCurrentFile(File currentFile) {
		this.currentFile = currentFile;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageItemHolder holder;
		UploadFile file = this.getItem(position);
		if (convertView == null) {
			holder = new ImageItemHolder();
			convertView = View.inflate(context, R.layout.adapter_img_gride_add, null);
			// Each cell is a square with side (itemWidth - 64dp) / 3. For example, 1080px at a
			// density where 64dp is 192px gives (1080 - 192) / 3 = 296px.
			convertView.setLayoutParams(
					new AbsListView.LayoutParams((itemWidth - DeviceUtil.dp2px(context, 64.0F)) / 3, (itemWidth - DeviceUtil.dp2px(context, 64.0F)) / 3));
			holder.image = (ImageView) convertView.findViewById(R.id.iv_goods_img);
			holder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_del);
			// One listener instance serves every cell and tells them apart by the position tag.
			holder.deleteButton.setOnClickListener(deleteClickListener);
			convertView.setTag(holder);
		} else {
			holder = (ImageItemHolder) convertView.getTag();
		}
		// The position is re-tagged on every bind, because a recycled button still holds the index
		// of its previous row.
		holder.deleteButton.setTag(position);
		BitmapUtils.loadFile(file.getFile(), holder.image);
		// Paths are compared as strings, so two distinct File objects that point at the same path
		// count as the current file.
		if (file.getFile().getPath().equals(currentFile.getPath())) {
			holder.deleteButton.setVisibility(View.GONE);

		} else {
			holder.deleteButton.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	private View.OnClickListener deleteClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A button without a tag has no row position, so the click is ignored.
			if (v.getTag() == null) {
				return;
			}
			int index = (Integer) v.getTag();
			// Switching on the view id lets the shared listener tell which control was clicked;
			// only iv_del sends a message.
			switch (v.getId()) {
			// 点击删除
				case R.id.iv_del:
					// The message has what = 3 and arg1 = the row position; it is delivered on the
					// Handler's own thread.
					Message msg = handler.obtainMessage();
					msg.what = 3;
					msg.arg1 = index;
					msg.sendToTarget();
					break;

				default:
					break;
			}
		}
	};

	class ImageItemHolder {
		ImageView image;
		ImageView deleteButton;

	}
}
