/*
 * Single click handler shared by many list items and views. The integer kind picks what a click
 * does, and first and second carry the owner object and the clicked item, cast per case. Several
 * cases log analytics and start an activity, and some open the reader at a book, chapter and
 * verse. Kinds 10 to 14 hand the click and the view to a static method on the owner's class. Each
 * pairing of kind and objects must match its casts, or the click throws ClassCastException.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.code.bibleproject.activity.BookmarksActivity;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.DailyPlanActivity;
import com.code.bibleproject.activity.FavoriteChatActivity;
import com.code.bibleproject.activity.FindMorePlanActivity;
import com.code.bibleproject.activity.GamePlayActivity;
import com.code.bibleproject.activity.HighlightActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.MyPrayersActivity;
import com.code.bibleproject.activity.MyPrayersCollectionActivity;
import com.code.bibleproject.activity.NoteActivity;
import com.code.bibleproject.activity.ProgressActivity;
import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;
import com.code.bibleproject.bible.adapter.ImageChooseSheetAdapter;
import com.code.bibleproject.bible.adapter.SelectHistoryAdapter;
import com.code.bibleproject.bible.pojo.ChooseImagePojo;
import com.code.bibleproject.bible.view.BibleContentPopUpWindow;
import com.code.bibleproject.bible.view.ImageChooseSheet;
import com.code.bibleproject.chat.db.ChatMessage;
import com.code.bibleproject.dailycomm.customwidget.CalendarView;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.PlanItem;
import com.code.bibleproject.plan.entry.ThemeEntity;
import com.code.bibleproject.recommend_nad.ModelRecommendGameNAD;
import com.code.bibleproject.recommend_nad.ModelRecommendNAD;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.db.callbacks.HighlightItem;
import app.ads.applovin.MyPrayer;
import app.plan.adapter.BookmarkHolder;
import app.plan.adapter.CollectionPlanAdapter;
import app.plan.adapter.ProgressAdapter;
import app.plan.adapter.ThemeAdapter;
import bookmark.BookmarkItem;
import app.history.HistoryItem;
import analytics.Analytics;
import calendar.CalendarState;
import notes.NoteEntity;
import calendar.CalendarFragment;
import calendar.CalendarDate;
import calendar.DateSelectListener;
import config.AppConfig;
import stats.ProgressItem;
import reading.ProgressDao;

public final class ItemClickListener implements View.OnClickListener {
	/**
	 * Selects the branch in onClick; any value outside 0 to 14 runs the calendar date branch.
	 */
	public final int kind;
	/**
	 * The owner for this kind, such as a context, adapter, holder or activity, cast inside
	 * onClick.
	 */
	public final Object first;
	/**
	 * The clicked item or extra argument for this kind, such as a placement string, bookmark or
	 * date.
	 */
	public final Object second;

	public ItemClickListener(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void onClick(View view) {
		Object arg = second;
		Object owner = first;
		switch (kind) {
			case 0:
				Context context = (Context) owner;
				String gamePlacement = (String) arg;
				Bundle gameBundle = new Bundle();
				gameBundle.putString("ps", gamePlacement);
				Analytics.logEvent(context, "RE_G_NN_C", gameBundle);
				// The game URL comes from a static config, not from the clicked item; the
				// placement is only logged.
				GamePlayActivity.launch(context, ModelRecommendGameNAD.confRecommendGameNAD.style.recommend_url, "Value_Enter_From_Native_AD");
				break;
			case 1:
				String adPlacement = (String) arg;
				Bundle adBundle = new Bundle();
				adBundle.putString("ps", adPlacement);
				// For this kind, first must be the application object itself, not just any
				// Context.
				Analytics.logEvent((MainApplication) owner, "RE_NN_C", adBundle);
				ModelRecommendNAD.addRecommendNADJumpToBrowser();
				break;
			case 2:
				ThemeAdapter themeAdapter = (ThemeAdapter) owner;
				ThemeEntity themeEntity = (ThemeEntity) arg;
				themeAdapter.getClass();
				Context themeContext = themeAdapter.context;
				Intent themeIntent = new Intent(themeContext, FindMorePlanActivity.class);
				themeIntent.putExtra("e_f_m_p_a_t_i_k", themeEntity.getIndex());
				Analytics.logEvent(themeContext, "E_F_M_P_F_P_F", null);
				themeContext.startActivity(themeIntent);
				break;
			case 3:
				BookmarkHolder bookmarkHolder = (BookmarkHolder) owner;
				bookmarkHolder.getClass();
				BookmarkItem bookmarkItem = (BookmarkItem) arg;
				int bookmarkBook = bookmarkItem.book;
				int bookmarkChapter = bookmarkItem.chapter;
				int bookmarkVerse = bookmarkItem.verse;
				// Bookmarks and prayers read holder.owner, while highlights and notes read
				// holder.host. So the holder's field must hold the activity each cast expects.
				MainActivity.launchBibleReadFrom((BookmarksActivity) bookmarkHolder.owner, bookmarkBook, bookmarkChapter, bookmarkVerse, "Value_Enter_From_Me_BookMark");
				break;
			case 4:
				BookmarkHolder highlightHolder = (BookmarkHolder) owner;
				highlightHolder.getClass();
				HighlightItem highlightItem = (HighlightItem) arg;
				int highlightBook = highlightItem.book;
				int highlightChapter = highlightItem.chapter;
				int highlightVerse = highlightItem.verse;
				MainActivity.launchBibleReadFrom((HighlightActivity) highlightHolder.host, highlightBook, highlightChapter, highlightVerse, "Value_Enter_From_Me_HighLight");
				break;
			case 5:
				BookmarkHolder prayerHolder = (BookmarkHolder) owner;
				prayerHolder.getClass();
				int prayerId = ((MyPrayer) arg).id;
				int[] moodButtonIds = MyPrayersActivity.moodButtonIds;
				Context prayerContext = (MyPrayersCollectionActivity) prayerHolder.owner;
				Intent prayerIntent = new Intent(prayerContext, MyPrayersActivity.class);
				// Only the prayer's id is passed, not the prayer object.
				prayerIntent.putExtra("MY_PRAYER_ENTITY_ID", prayerId);
				prayerIntent.putExtra("Key_Enter_From", "Value_Enter_From_MN_Prayers_List");
				prayerContext.startActivity(prayerIntent);
				break;
			case 6:
				BookmarkHolder noteHolder = (BookmarkHolder) owner;
				noteHolder.getClass();
				NoteEntity noteEntity = (NoteEntity) arg;
				int noteBook = noteEntity.book;
				int noteChapter = noteEntity.chapter;
				int noteVerse = noteEntity.verse;
				MainActivity.launchBibleReadFrom((NoteActivity) noteHolder.host, noteBook, noteChapter, noteVerse, "Value_Enter_From_Me_Note");
				break;
			case 7:
				ProgressAdapter progressAdapter = (ProgressAdapter) owner;
				progressAdapter.getClass();
				ProgressItem progressItem = (ProgressItem) arg;
				int chapterCount = progressItem.chapterCount;
				// open the first chapter of the book that has not been read yet
				for (int chapter = 1; chapter <= chapterCount; chapter++) {
					int configId = ((AppConfig) progressAdapter.config).id;
					ProgressDao progressDao = (ProgressDao) progressAdapter.dao;
					int book = progressItem.book;
					if (progressDao.getReadCount(configId, book, chapter) <= 0) {
						MainActivity.launchBibleReadFrom((ProgressActivity) progressAdapter.activity, book, chapter, 1, "Value_Enter_From_Me_Progress");
						break;
					}
				}
				break;
			case 8:
				CollectionPlanAdapter collectionPlanAdapter = (CollectionPlanAdapter) owner;
				collectionPlanAdapter.getClass();
				PlanItem planItem = (PlanItem) arg;
				Context planContext = (StartPlanActivity) collectionPlanAdapter.host;
				Intent planIntent = new Intent(planContext, DailyPlanActivity.class);
				// The plan id comes from the adapter's data and the day from the clicked item;
				// together they pick the day to open.
				planIntent.putExtra("e_d_p_a_i_k", ((PlanEntry) collectionPlanAdapter.data).getId());
				planIntent.putExtra("e_d_p_a_d_k", planItem.getDay());
				planIntent.putExtra("Key_Enter_From", "Value_Enter_From_Start_Plan_Unfinished");
				planContext.startActivity(planIntent);
				break;
			case 9:
				FavoriteChatActivity favoriteChatActivity = (FavoriteChatActivity) owner;
				favoriteChatActivity.getClass();
				Intent chatIntent = new Intent(favoriteChatActivity, ChatActivity.class);
				Gson gson = new Gson();
				ChatMessage chatMessage = (ChatMessage) arg;
				String json = gson.toJson(chatMessage);
				// A message from another session is sent back as RESULT_MESSAGE_STR, and one from
				// the activity's own session as RESULT_POS_OF_CHAT. Both carry the same JSON.
				if (chatMessage.getSessionId() != favoriteChatActivity.sessionId) {
					chatIntent.putExtra("RESULT_MESSAGE_STR", json);
				} else {
					chatIntent.putExtra("RESULT_POS_OF_CHAT", json);
				}
				// -1 is Activity.RESULT_OK. The result is set before onBackPressed, which by
				// default finishes the activity, so it is in place when the screen closes.
				favoriteChatActivity.setResult(-1, chatIntent);
				favoriteChatActivity.onBackPressed();
				Analytics.logEvent(favoriteChatActivity, "ET_CT_F_FC", null);
				break;
			case 10:
				// Kinds 10 to 14 return instead of break and forward the clicked view to the
				// owner's static handler.
				BibleContentFragmentAdapter.dispatchFinishReading((BibleContentFragmentAdapter) owner, (BibleContentFragmentAdapter.FootViewHolder) arg, view);
				return;
			case 11:
				ChooseImagePojo chooseImagePojo = (ChooseImagePojo) arg;
				ImageChooseSheetAdapter.onImageClick((ImageChooseSheetAdapter) owner, chooseImagePojo, view);
				return;
			case 12:
				HistoryItem historyItem = (HistoryItem) arg;
				SelectHistoryAdapter.onHistoryClick((SelectHistoryAdapter) owner, historyItem, view);
				return;
			case 13:
				BibleContentPopUpWindow.onItemClick((BibleContentPopUpWindow) owner, (String) arg, view);
				return;
			case 14:
				ImageChooseSheet.onImagesClick((ImageChooseSheet) owner, (ArrayList) arg, view);
				return;
			default:
				// Calendar branch; it does nothing unless a date listener is set.
				CalendarFragment calendarAdapter = (CalendarFragment) owner;
				DateSelectListener dateSelectListener = calendarAdapter.callback;
				if (dateSelectListener != null) {
					// The picked date is written into the shared static CalendarView.today, so
					// every reader of that object sees the new selection.
					CalendarState calendarState = CalendarView.today;
					CalendarDate calendarDate = (CalendarDate) arg;
					int year = calendarDate.year;
					calendarState.year = year;
					int month = calendarDate.month;
					calendarState.month = month;
					calendarState.day = calendarDate.day;
					// The listener gets the month plus one: a stored month 0 is reported as 1,
					// while today keeps the stored value.
					dateSelectListener.onDateSelected(year, month + 1, calendarDate.day);
					// Rebinds every item so the new selection shows in the list.
					calendarAdapter.adapter.notifyDataSetChanged();
				}
				break;
		}
	}
}
