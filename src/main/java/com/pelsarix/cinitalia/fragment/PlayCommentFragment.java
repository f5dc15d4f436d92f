/*
 * Shows the comments for one resource, whose id comes in the fragment arguments, and lets a
 * logged-in user post new ones. Comments load in pages of 20 through CommentPage, and new comments
 * go out through UpCommentPage. Both deliver their results to the shared handler. The handler
 * appends each page to the comments list, replacing the list when the page was the first, and a
 * successful post reloads from the first page. The canLoad flag allows only one list request at a
 * time. The scroll listener asks for the next page when scrolling stops near the end, using the id
 * of the last loaded comment as the cursor and "-1" for the first page.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.soltetro.protocol.CommentData;
import cn.soltetro.protocol.CommentPage;
import cn.soltetro.protocol.UpCommentPage;
import cn.soltetro.protocol.UploadCommentData;
import cn.soltetro.stickylist.CustomStickyListHeadersListView;
import cn.soltetro.stickylist.StickyHeaderAdapter;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.AccountManager;
import cn.soltetro.widget.OvalImageView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.zalvaza.engine.PlayEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 节目评论
 */
public class PlayCommentFragment extends BaseInitFragment {
	
	/**
	 * Argument key under which the caller supplies the resource id that initViews reads.
	 */
	public static String commendIdKey = "commend_id";

	private CustomStickyListHeadersListView commentList;
	private CommentAdapter adapter;
	private EditText sendEdit;
	private TextView sendButton;
	private ImageView closeButton;

	private String resourceId;
	/**
	 * The adapter is given this same list object, so changes made by the handler show once
	 * refreshAdapter notifies it.
	 */
	private java.util.List<CommentData> comments = new java.util.ArrayList<CommentData>();
	private CommentPage commentPage;
	private UpCommentPage upCommentPage;
	/**
	 * True while no list request is pending; loadComments clears it and the handler sets it again
	 * on OK or FAIL.
	 */
	private boolean canLoad;

	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// comment list loaded
			case CommentPage.MSG_WHAT_OK:
				// An empty or missing page leaves the list as it is, but loading is still reopened
				// below.
				if (commentPage != null && commentPage.mData != null && commentPage.mData.size() > 0) {
					// A refresh replaces the list and a later page is appended, based on the
					// cursor of the request that was just answered.
					if (isFirstPage()) {
						comments.clear();
					}
					comments.addAll(commentPage.mData);
					refreshAdapter();
				}
				canLoad = true;
				break;
			// comment list failed
			case CommentPage.MSG_WHAT_FAIL:
				canLoad = true;
				break;
			// comment published
			case UpCommentPage.MSG_WHAT_OK:
				// Reloads from the first page so the new comment appears; this does nothing while
				// a list request is pending, because canLoad is then false.
				loadComments(true);
				break;
			}
			super.handleMessage(msg);
		};
	};

	@Override
	public int getLayoutId() {
		return R.layout.fragment_play_comment;
	}

	@Override
	public void initViews() {
		// Starts true so that the first load at the end of initViews can run.
		canLoad = true;
		Bundle args = getArguments();
		if (args != null) {
			resourceId = args.getString(commendIdKey);
		}

		sendButton = (TextView) rootView.findViewById(R.id.comment_list_send);
		sendButton.setOnClickListener(this);
		sendEdit = (EditText) rootView.findViewById(R.id.comment_list_send_edit);
		closeButton = (ImageView) rootView.findViewById(R.id.comment_list_close);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Navigator.closeActivity(getActivity());
			}
		});
		commentList = (CustomStickyListHeadersListView) rootView.findViewById(R.id.comment_list);
		commentList.setOnScrollListener(new AbsListView.OnScrollListener() {
			private int lastVisibleItem;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				int maxCount = adapter.getCount();
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// lastVisibleItem is one past the last visible row; with 20 rows, a load
					// starts once it reaches 17, e.g. first visible row 10 with 8 rows visible
					// gives 18.
					if (lastVisibleItem >= maxCount - 3) {
						loadComments(false);
					}
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Recorded on every scroll and read once the list stops moving.
				lastVisibleItem = firstVisibleItem + visibleItemCount;
			}
		});

		// Creates the adapter before the first load, so the scroll listener's adapter.getCount()
		// has an adapter to call.
		refreshAdapter();
		loadComments(true);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.comment_list_send:
			// The input is cleared as soon as the request is queued, not when the post succeeds.
			if(AccountManager.getInstance().isLogin()) {
				sendComment();
				sendEdit.setText("");
			} else {
				Navigator.openLogin(SolteTroApplication.getContext());
			}
			break;
		}
	}

	@Override
	public void loadData() {

	}
	
	/**
	 * Asks for 20 "chapter" comments; a refresh or an empty list sends cursor "-1", otherwise the
	 * id of the last loaded comment, so 40 loaded comments send the 40th's id.
	 */
	private void loadComments(boolean isRefresh) {
		if (!TextUtils.isEmpty(resourceId) && canLoad) {
			String mcd = "-1";
			if (!isRefresh) {
				if (comments != null && comments.size() > 0) {
					mcd = comments.get(comments.size() - 1).id;
				}
			}
			UploadCommentData ucd = new UploadCommentData();
			ucd.rtp = "chapter";
			ucd.rid = resourceId;
			ucd.rct = "20";
			ucd.mcd = mcd;
			// One CommentPage is reused for every request; isFirstPage later inspects its mParam
			// to tell which kind of page came back.
			if (commentPage == null) {
				commentPage = new CommentPage(null, ucd, handler, null);
			}
			commentPage.refresh(ucd);
			// Blocks further loads until the handler reports OK or FAIL.
			canLoad = false;
		}
	}

	/**
	 * Empty text or a missing resource id sends nothing.
	 */
	private void sendComment() {
		String content = sendEdit.getText().toString();
		if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(resourceId)) {
			UploadCommentData ucd = new UploadCommentData();
			ucd.rtp = "chapter";
			ucd.rid = resourceId;
			ucd.ctt = content;
			// The current playback position from PlayEngine is sent as a decimal string.
			ucd.cps = "" + PlayEngine.getInstance().getCurrentPosition();
			if (upCommentPage == null) {
				upCommentPage = new UpCommentPage(handler, null);
			}
			upCommentPage.refresh(ucd);
		}
	}

	/**
	 * The first call creates and attaches the adapter; later calls point it at the list again,
	 * which recomputes the section starts and the header count.
	 */
	private void refreshAdapter() {
		if (adapter == null) {
			adapter = new CommentAdapter(comments);
			commentList.setAdapter(adapter);
		} else {
			adapter.setComments(comments);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * True only when the last list request used cursor "-1"; false before any request has been
	 * made.
	 */
	public boolean isFirstPage() {
		if (commentPage != null && commentPage.mParam instanceof UploadCommentData) {
			return "-1".equals(((UploadCommentData) commentPage.mParam).mcd);
		}
		return false;
	}

	/**
	 * Puts all comments under a single sticky header that shows the "all" title and the total
	 * count.
	 */
	private class CommentAdapter extends BaseAdapter implements SectionIndexer, StickyHeaderAdapter {

		private List<CommentData> comments = new ArrayList<CommentData>();
		private int[] sectionStarts;
		private String[] headerTitles = new String[] { getActivity().getResources().getString(R.string.play_comment_title_all) };
		/**
		 * Total shown in the header, taken from the first comment's comment_count; the constructor
		 * leaves it at 0 until setComments gets a non-empty list.
		 */
		private int commentCount;

		public CommentAdapter(List<CommentData> comments) {
			super();
			this.comments = comments;
			this.sectionStarts = computeSections();
		}

		public void setComments(List<CommentData> comments) {
			this.comments = comments;
			this.sectionStarts = computeSections();
			if (comments != null && comments.size() > 0) {
				commentCount = comments.get(0).comment_count;
			}
		}

		@Override
		public int getCount() {
			return comments.size();
		}

		@Override
		public Object getItem(int position) {
			return getComment(position);
		}

		public CommentData getComment(int poisition) {
			return comments.get(poisition);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final CommentData comment = getComment(position);

			final CommentHolder holder;
			if (convertView == null) {
				holder = new CommentHolder();
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.play_comment_item, null);
				holder.contentView = (TextView) convertView.findViewById(R.id.comment_item_content);
				holder.praiseNumView = (TextView) convertView.findViewById(R.id.comment_item_praise_num);
				holder.nameView = (TextView) convertView.findViewById(R.id.comment_item_name);
				holder.timeView = (TextView) convertView.findViewById(R.id.comment_item_time);
				holder.headView = (OvalImageView) convertView.findViewById(R.id.comment_item_head);
				holder.praiseIcon = (ImageView) convertView.findViewById(R.id.comment_item_praise_icon);
				convertView.setTag(holder);
			} else {
				holder = (CommentHolder) convertView.getTag();
			}

			String content = comment.getContent();
			holder.contentView.setText(content);

			// 用户昵称
			String defaultNickname = getActivity().getResources().getString(R.string.play_comment_default_name);
			// Falls back to the default name when the comment has no nickname.
			final String nickname = !TextUtils.isEmpty(comment.nickname) ? comment.nickname : defaultNickname;
			holder.nameView.setText(nickname);

			// 评论数
			holder.praiseNumView.setText(comment.comment_count + "");

			// 评论时间
			holder.timeView.setText(CommUtils.formatTime(comment.create_time, getActivity()));

			CommUtils.loadImage(holder.headView, comment.photo, SolteTroApplication.getDjHeadOption());

			// Tapping a row appends "@" plus the nickname to the input, e.g. "hi" becomes
			// "hi@name".
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String content = sendEdit.getText().toString();
					if (content == null)
						content = "";
					content += "@" + nickname;
					sendEdit.setText(content);
				}
			});

			// The praise count and icon are hidden on every row, even though the count text was
			// set above.
			holder.praiseNumView.setVisibility(View.GONE);
			holder.praiseIcon.setVisibility(View.GONE);

			return convertView;
		}

		@Override
		public View getHeaderView(int position, View convertView, ViewGroup parent) {
			HeaderHolder holder;
			if (convertView == null) {
				holder = new HeaderHolder();
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.play_comment_item_head, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.comment_item_head_name);
				holder.numView = (TextView) convertView.findViewById(R.id.comment_item_head_num);
				convertView.setTag(holder);
			} else {
				holder = (HeaderHolder) convertView.getTag();
			}

			// With a single section, every position maps to index 0, so this is always the "all"
			// title.
			CharSequence headerTitle = headerTitles[getSectionForPosition(position)];
			holder.nameView.setText(headerTitle);
			holder.numView.setText("(" + commentCount + ")");

			return convertView;
		}

		@Override
		public Object[] getSections() {
			return null;
		}

		@Override
		public long getHeaderId(int position) {
			return getSectionForPosition(position);
		}

		@Override
		public int getPositionForSection(int section) {
			// Negative sections are raised to 0 before sectionStarts is indexed.
			if (section >= 3)
				section = sectionStarts[sectionStarts.length - 1];
			else if (section < 0)
				section = 0;
			return sectionStarts[section];
		}

		private int[] computeSections() {
			// One section start: 0 when there are comments, -1 when the list is empty.
			return new int[] { comments.size() > 0 ? 0 : -1 };
		}

		@Override
		public int getSectionForPosition(int position) {
			// Returns the last section that starts at or before the position; with {0} or {-1},
			// any position from 0 up gives 0.
			for (int i = 0; i < sectionStarts.length; i++) {
				if (position < sectionStarts[i]) {
					return i - 1;
				}
			}
			return sectionStarts.length - 1;
		}
	}

	class CommentHolder {
		TextView contentView;
		TextView praiseNumView;
		TextView nameView;
		TextView timeView;
		OvalImageView headView;
		ImageView praiseIcon;
	}

	class HeaderHolder {
		TextView nameView;
		TextView numView;
	}

}
