/*
 * Dispatches clicks from many screens through one listener class: each instance pairs a target
 * object with an action code, and onClick casts the target to the type that code expects and runs
 * that screen's handler. Codes 0 to 15 pick fixed handlers, and any other code falls through to
 * the quiz fragment handler. The code and the target type must therefore be chosen together when
 * the listener is built, or the cast fails with a ClassCastException at click time. Some handlers
 * hand work onward, by scheduling a TaskRunnable built from this listener or by starting
 * activities.
 */
package app.jigsaw;

import app.alert.TimerHolder;
import analytics.Analytics;
import app.renrarix.RenraRixView;
import app.dialog.DialogHolder;
import app.executor.BackgroundExecutor;
import app.home.daily.QuizFragment;
import app.listeners.MainActivityDialogTask;
import app.dialog.AlertDialogBuilder;
import prefs.PrefStore;
import app.privacy.AdHolder;
import app.util.AppHelper;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import com.code.bibleproject.activity.ApplyOverlayGuideActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.PsychologicalQuestionActivity;
import com.code.bibleproject.activity.PsychologicalResultActivity;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.psychologic.data.MgrPsychoTestData;
import com.code.bibleproject.psychologic.db.PsychoTestData;

import java.util.concurrent.TimeUnit;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick and is fixed at construction.
     */
    public final int action;
	/**
	 * Receiver of the action; its runtime type must match what the chosen branch casts it to.
	 */
	public final Object target;

    public ClickActionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
	
    @Override
    public final void onClick(View view) {
		final Object t = target;
		switch (action) {
			case 0 : {
				((View) ((JigsawPreview) t).panel).setVisibility(View.GONE);
			} break;
			
			case 1 : {
				((ApplyOverlayGuideActivity) t).finish();
			} break;
			
			case 2 : { // MainActivityDialogTask
				final MainActivityDialogTask _task = (MainActivityDialogTask) t;
				_task.activity.adManager.request();
			} break;
			
			case 3 : { // MainActivity
				final MainActivity _activity = (MainActivity) t;
				// The reward flag is keyed by today's formatted date, so each new day starts
				// unreceived and the flag is set at most once per day; later clicks that day skip
				// the scheduled task.
				boolean isReceived = (boolean) PrefStore.get(_activity, "FILE_NAME_DAILY_REWARD", AppHelper.formatDate(AppHelper.today()), false);
				if (!isReceived) {
					PrefStore.put(_activity, "FILE_NAME_DAILY_REWARD", AppHelper.formatDate(AppHelper.today()), true, true);
					// Runs the follow-up with action code 21 on the background executor after 600
					// ms, not on the click thread.
					BackgroundExecutor.executor.schedule(new TaskRunnable(this, 21), 600L, TimeUnit.MILLISECONDS);
				}
				// Logged on every click, whether or not the reward was granted.
				Analytics.logEvent(_activity.getApplicationContext(), "E_Q_F_F_TAB", null);
			} break;
			
			case 4 : { // PsychologicalQuestionActivity
				PsychologicalQuestionActivity _activity = (PsychologicalQuestionActivity) t;
				// Every question must be answered; a single unanswered entry shows a toast and
				// returns before finish(), leaving the screen open.
				for (boolean curAnswerState : _activity.answered) {
					if (!curAnswerState) {
						Toast.makeText(_activity, _activity.getString(2131887097), Toast.LENGTH_SHORT).show();
						return;
					}
				}
				// From level 4 on the test is finished and the result is shown
				if (_activity.curLevel >= 4) {
					PsychoTestData item = new PsychoTestData();
					item.setId(0);
					item.setTime(System.currentTimeMillis());
					item.setTypeId(_activity.typeId);
					// The stored score is the running score plus the current index, the same sum
					// that is passed to the result screen.
					item.setScore(_activity.curScore + _activity.currentIndex);
					MgrPsychoTestData.repository.insert(item);
					int typeId = _activity.typeId;
					int score = _activity.curScore + _activity.currentIndex;
					String enter = _activity.enterFrom;
					int curId = PsychologicalResultActivity.DEFAULT_ID;
					Intent intent = new Intent(_activity, PsychologicalResultActivity.class);
					intent.putExtra("TYPE_ID_RESULT", typeId);
					intent.putExtra("TYPE_SCORE_RESULT", score);
					intent.putExtra("Key_Enter_From", enter);
					_activity.startActivity(intent);
				} else {
					// Below the last level the next level starts with the accumulated score; for
					// example curScore 7 with currentIndex 2 launches level curLevel + 1 with
					// score 9.
					PsychologicalQuestionActivity.launch(_activity, _activity.typeId, _activity.curLevel + 1, _activity.curScore + _activity.currentIndex, _activity.enterFrom);
				}
				// Runs on both branches, so the question screen closes once the result or the next
				// level is started.
				_activity.finish();
			} break;
			
			case 5 : {
				final com.google.android.material.datepicker.i picker = (com.google.android.material.datepicker.i) t;
				// Swaps the values 1 and 2; any other value leaves the picker unchanged.
				if (picker.g == 2) picker.b(1);
				else if (picker.g == 1) picker.b(2);
			} break;
			
			case 6 : {
				final com.google.android.material.datepicker.j_2 object = (com.google.android.material.datepicker.j_2) t;
				Button okBtn = object.o;
				object.b();
				throw null;
			}
			
			case 7 : {
				// Material's clear-text end icon; target is its TextInputLayout.
				final TextInputLayout layout = (TextInputLayout) t;
				final Editable editable = layout.getEditText().getText();
				if (editable != null) editable.clear();
				// Refreshes the end icon's drawable state after the text has changed.
				layout.refreshEndIconDrawableState();
			} break;
			
			case 8 : {
				// Material's dropdown end icon: shows or hides the list of the TextInputLayout's field.
				final AutoCompleteTextView field = (AutoCompleteTextView) ((TextInputLayout) t).getEditText();
				// getEditText() can return null when no field is attached, and the toggle is then
				// skipped.
				if (field != null) {
					if (field.isPopupShowing()) {
						field.dismissDropDown();
					} else {
						field.requestFocus();
						field.showDropDown();
					}
				}
			} break;
			
			case 9 : {
				// Material's password-toggle end icon; target is its TextInputLayout.
				final TextInputLayout layout = (TextInputLayout) t;
				final EditText editText = layout.getEditText();
				if (editText != null) {
					int selectionEnd = editText.getSelectionEnd();
					// Toggle the password masking, keeping the cursor position
					if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
						editText.setTransformationMethod(null);
					} else {
						editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
					}
					// getSelectionEnd() is -1 when there is no selection, and the cursor is then
					// left untouched.
					if (selectionEnd >= 0) editText.setSelection(selectionEnd);
					layout.refreshEndIconDrawableState();
				}
			} break;
			
			case 10 : {
				TimerHolder t2 = (TimerHolder) t;
				Button button = t2.button;
				// Sends message 1 carrying this holder's index to its handler, which handles it on
				// the handler's own thread.
				t2.handler.obtainMessage(1, t2.index).sendToTarget();
            } break;
			
			case 11 : {
				final AlertDialogBuilder _d = (AlertDialogBuilder) t;
        		// The dialog is dismissed before the callback runs; a null callback means the
        		// click only dismisses.
        		_d.dismiss();
        		if (_d.callback != null) {
        			_d.callback.invoke();
				}
			} break;
			
			case 12 : {
				DialogHolder h = (DialogHolder) t;
				h.execute();
			} break;
			
			case 13 : {
	            // Toolbar's collapse button: collapses only when the toolbar has an expanded item.
	            ((Toolbar) t).collapseActionView();
			} break;
			
			case 14 : { // AdHolder
				((AdHolder) t).privacyHelper.showPrivacyActivity();
			} break;
			
			case 15 : {
				final RenraRixView t2 = (RenraRixView) t;
				t2.dismiss();
			} break;
			
			// Reached by any code outside 0 to 15, so all such codes require a QuizFragment
			// target.
			default : {
				final QuizFragment _f = (QuizFragment) t;
				// requireContext() throws if the fragment is not attached when the click arrives.
				QuizActivity.start(_f.requireContext(), 1, "Value_Enter_From_Quiz_Fragment");
			} break;
			
		}
				
	}
	
}
