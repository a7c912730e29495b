/*
 * Shows the quiz levels as a list of six-level chapters, with the highest levels at the top, over
 * two stacked background images that crossfade as the player scrolls. onViewCreated builds the
 * chapter list and binds the views. onResume refreshes the rows, coins, tutorial and jigsaw
 * buttons, then calls scrollToLevel to bring the current level into view. As rows move,
 * refreshItemList tracks which side of mid-height each level is on, toggles the return arrow and,
 * when an unlock level crosses, hands a ScrollTag to crossfadeBackground. The flags
 * isLevelCentered, skipLoopAnimation, isAnimating and lockBg coordinate these methods with the
 * posted runnables and listeners.
 */
package app.home.daily;

import app.plan.adapter.ContentAdapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import animation.CompositionLoadedListener;

import callback.ItemClickListener;

import coins.CoinManager;

import app.jigsaw.ClickActionListener;
import app.jigsaw.JigsawState;

import app.util2.AppUtils;

import touch.TouchFeedbackListener;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.communicator.a_2;
import com.bumptech.glide.Glide;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.CoinShopActivity;
import com.code.bibleproject.activity.JigsawActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.ModelQuizBg;
import com.code.bibleproject.quiz.QuizBg;
import com.code.bibleproject.quiz.QuizLevel;
import com.code.bibleproject.quiz.QuizPath;
import com.code.bibleproject.quiz.ScrollTag;

import prefs.PrefStore;

import scroll.ScrollStateListener;

import gesture.ListTouchHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuizFragment extends Fragment implements View.OnClickListener {
    public LottieAnimationView tutorialAnimation;
    public ImageView backgroundImageOne;
    public ImageView backgroundImageTwo;
    public ImageView currentBackgroundImage;
    public ImageView nextBackgroundImage;

    public ListView levelListView;
    public ContentAdapter levelListAdapter;
    public boolean isFirstOpen = true;
    /**
     * Starts true. When it is false, onResume runs animateListMargin, which sets it back to true.
     */
    public boolean isTransitionDone = true;
    /**
     * Chapters in display order: index 0 holds the six highest level ids and the last index holds
     * levels 1 to 6. The same list object is the adapter's items.
     */
    public final ArrayList<QuizPath> chapters = new ArrayList<>();

    /**
     * Timestamp of the latest onResume. onPause measures foreground time from it and then zeroes
     * both stamps.
     */
    public long resumeTime = 0L;
    public long pauseTime = 0L;

    public TextView coinText;
    public View jigsawLayout;
    public LottieAnimationView jigsawAnim;
    /**
     * True while the front image shows the locked-level picture. While it is set,
     * crossfadeBackground ignores targets above the next milestone.
     */
    public boolean lockBg = false;

    public static boolean DEBUG_OPTION = false;
    public boolean isLevelCentered = false; // 에피소드가 센터에 있는지 여부

    public View tutorialHint;
    public View arrowLayout;
    public ImageView scrollIcon;

    /**
     * Set by refreshItemList just before it calls crossfadeBackground, which reads its level and
     * direction, so it must be non-null whenever crossfadeBackground runs.
     */
    public ScrollTag pendingScrollTagForUI;
    /**
     * Prevents overlapping crossfades: crossfadeBackground sets it before fading and returns early
     * while it is true.
     */
    public boolean isAnimating = false;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_frag_quiz, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Adds the time since the last onResume to the daily usage through the capped helper, then
        // resets both stamps for the next resume.
        pauseTime = System.currentTimeMillis();
        long duration = pauseTime - resumeTime;
        AppUtils.addDailyUsageCapped(getContext(), duration);

        resumeTime = 0L;
        pauseTime = 0L;
    }

    @Override
    public void onResume() {
        super.onResume();

        resumeTime = System.currentTimeMillis();

        if (levelListAdapter != null) {
            levelListAdapter.notifyDataSetChanged();
        }
        updateCoinUI();

        ArrayList<Integer> visibleLists = new ArrayList<>();
        // Refreshes the rows from the first visible position up to, but not including, the last
        // visible one, so arrow and background state follow the current scroll.
        int startVisibleIndex = levelListView.getFirstVisiblePosition();
        int endVisibleIndex = levelListView.getLastVisiblePosition();
        for (int i = startVisibleIndex; i < endVisibleIndex; i++) {
            visibleLists.add(i);
        }
        for (Integer visibleListIndex : visibleLists) {
            refreshItemList(visibleListIndex);
        }

        // The margin transition runs only while it is still pending.
        if (!isTransitionDone) {
            animateListMargin();
        }

        // 패널 열기
        if (!((MainActivity) getActivity()).isPanelOpen) {
            ((MainActivity) getActivity()).showPanel();
        }
        // Recenters the current level. scrollToLevel returns early when the level is already
        // centered, except at level 1.
        scrollToLevel();

        // 튜토리얼
        if (tutorialAnimation != null && ModelQuiz.getCurQuizLevel().level_id > 1) {
            // The tutorial animation and hint show only at level 1; any later level hides both.
            tutorialAnimation.setVisibility(View.GONE);
            tutorialHint.setVisibility(View.GONE);
        } else if (tutorialAnimation != null && ModelQuiz.getCurQuizLevel().level_id == 1) {
            tutorialHint.setVisibility(View.VISIBLE);
            tutorialAnimation.setVisibility(View.VISIBLE);
            // Old listeners are removed before a new CompositionLoadedListener is added, so
            // repeated resumes do not stack them.
            tutorialAnimation.removeAllAnimatorListeners();
            tutorialAnimation.addAnimatorListener(new CompositionLoadedListener(this, 7));
            tutorialAnimation.playAnimation();
        }

        // When JigsawState's workingIndex exceeds 1 and a bonus is unlocked, the plain button
        // shows only after both jigsaw click flags are stored as true; until then the animated
        // button shows. Otherwise the plain button shows.
        if (JigsawState.currentProgress.workingIndex > 1 && JigsawState.hasUnlockedBonus(getContext())) {
            if ((Boolean) PrefStore.read(getContext(), "FILE_NAME_CUR_PROGRESS", "KEY_Clicked_Jigsaw_Collection", false)
                    && (Boolean) PrefStore.read(getContext(), "FILE_NAME_CUR_PROGRESS", "KEY_Clicked_Quiz_Jigsaw", false)) {
                jigsawLayout.setVisibility(View.VISIBLE);
                jigsawAnim.setVisibility(View.GONE);
            } else {
                jigsawLayout.setVisibility(View.GONE);
                jigsawAnim.setVisibility(View.VISIBLE);
            }
        } else {
            jigsawLayout.setVisibility(View.VISIBLE);
            jigsawAnim.setVisibility(View.GONE);
        }
    }

    /**
     * Level id whose background is decoded into cachedBackground. -1 means nothing has been
     * decoded yet.
     */
    public int cachedLevel = -1;
    public Bitmap cachedBackground = null;

    /**
     * Loads the current level's background into both images, selects the chapter row that holds
     * the level, then scrolls the level into place. The finer scrolling happens in runnables
     * posted to the list after layout.
     */
    public final void scrollToLevel() {
        // An already centered level needs nothing, except level 1, whose intro scroll runs again
        // each time.
        if (isLevelCentered && ModelQuiz.getCurQuizLevel().level_id != 1) {
            return;
        }

        // onViewCreated assigns only the front image, so the pair defaults to image one in front
        // and image two behind.
        if (currentBackgroundImage == null || nextBackgroundImage == null) {
            currentBackgroundImage = backgroundImageOne;
            nextBackgroundImage = backgroundImageTwo;
        }

        int currentLevelId = ModelQuiz.getCurQuizLevel().level_id;
        QuizBg quizBg = ModelQuizBg.getTargetQuizBg(currentLevelId);
        if (quizBg.type == 1) { // 패턴
            // For pattern backgrounds src holds a drawable resource id as text, so it is parsed
            // and applied to both images.
            currentBackgroundImage.setImageResource(Integer.parseInt(quizBg.src));
            nextBackgroundImage.setImageResource(Integer.parseInt(quizBg.src));
        } else { // 비트맵
            // An empty src means the bitmap is not available yet. loadSrc is requested and the
            // sea-blue placeholder shows in the meantime.
            if (TextUtils.isEmpty(quizBg.src)) {
                quizBg.loadSrc();
                currentBackgroundImage.setImageResource(R.drawable.seablue);
                nextBackgroundImage.setImageResource(R.drawable.seablue);
            } else {
                // Decodes only when nothing is cached or the cached level differs, so repeated
                // resumes on the same level reuse the bitmap.
                if (cachedLevel == -1) {
                    cachedBackground = BitmapFactory.decodeByteArray(quizBg.getByteArray(), 0, quizBg.getByteArray().length);
                    cachedLevel = ModelQuiz.getCurQuizLevel().level_id;
                } else if (cachedLevel != ModelQuiz.getCurQuizLevel().level_id) {
                    cachedBackground = BitmapFactory.decodeByteArray(quizBg.getByteArray(), 0, quizBg.getByteArray().length);
                    cachedLevel = ModelQuiz.getCurQuizLevel().level_id;
                }

                Glide.with(getContext()).load(cachedBackground).into(currentBackgroundImage);
                Glide.with(getContext()).load(cachedBackground).into(nextBackgroundImage);
            }
        }
        // Suppresses crossfade animation during the jump, because the jump moves rows across the
        // visibility line and so reaches crossfadeBackground.
        skipLoopAnimation = true;
        Point size = new Point();
        requireActivity().getWindowManager().getDefaultDisplay().getSize(size);

        // 현재 레벨의 스크롤 위치를 계산
        int position = ModelQuiz.getQuizLevelCount() / 6 + 1 - (ModelQuiz.getCurQuizLevel().level_id - 1) / 6 - 1;
        // Position of the level inside its chapter, counted from the lowest level. Level 8 gives
        // 1, and level 12 gives 12 % 6 - 1 = -1, which is mapped to 5.
        int inner = currentLevelId % 6 - 1;
        if (inner == -1) inner = 5;

        // At level 1 while already centered, the selection is left alone.
        if (!isLevelCentered || ModelQuiz.getCurQuizLevel().level_id != 1) {
            levelListView.setSelection(position);
        }

        // No child means the list is not laid out yet. The flags are settled, the arrow is hidden
        // and no scroll is attempted.
        View firstView = levelListView.getChildAt(0);
        if (firstView == null) {
            skipLoopAnimation = false;
            isLevelCentered = true;
            arrowLayout.setVisibility(View.GONE); // off
            return;
        }

        View row0 = firstView.findViewById(R.id.layout_row_0);
        View row1 = firstView.findViewById(R.id.layout_row_1);
        View row2 = firstView.findViewById(R.id.layout_row_2);
        View row3 = firstView.findViewById(R.id.layout_row_3);
        View row4 = firstView.findViewById(R.id.layout_row_4);
        View row5 = firstView.findViewById(R.id.layout_row_5);

        // rowPos[k] is the vertical offset of the k-th lowest level's row from the top of the
        // first child. The rows are read from layout_row_5 down to layout_row_0, so inner indexes
        // it directly.
        int[] rowPos = new int[6];
        int[] location = new int[2];

        firstView.getLocationOnScreen(location);
        int firstViewY = location[1];

        row5.getLocationOnScreen(location);
        rowPos[0] = location[1] - firstViewY;
        row4.getLocationOnScreen(location);
        rowPos[1] = location[1] - firstViewY;
        row3.getLocationOnScreen(location);
        rowPos[2] = location[1] - firstViewY;
        row2.getLocationOnScreen(location);
        rowPos[3] = location[1] - firstViewY;
        row1.getLocationOnScreen(location);
        rowPos[4] = location[1] - firstViewY;
        row0.getLocationOnScreen(location);
        rowPos[5] = location[1] - firstViewY;

        arrowLayout.setVisibility(View.GONE); // off

        // Other levels scroll straight to their row offset; level 1 plays the intro sequence
        // instead.
        if (currentLevelId != 1) {
            // 초기 위치로 스크롤
            levelListView.post(new ScrollToCurrentLevelRunnable(this, rowPos, inner, size.y, row0));
        } else {
            // Level 1 sets the bottom list margin at once to the same dimension that
            // animateListMargin animates to.
            float margin = getResources().getDimension(R.dimen.margin_space_list_view);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) levelListView.getLayoutParams();
            params.bottomMargin = (int) margin;
            levelListView.setLayoutParams(params);
            levelListView.requestLayout();

            // 1. 즉시 아래로 스크롤
            levelListView.smoothScrollBy(size.y, 0);

            // 2. 3단계로 나누어 위로 올림
            levelListView.postDelayed(new ScrollTransitionRunnable(this, size.y, 0), 100);
            levelListView.postDelayed(new ScrollTransitionRunnable(this, size.y, 1), 200);
            levelListView.postDelayed(new ScrollTransitionRunnable(this, size.y, 2), 300);

            // 3. 목표 위치로 최종 이동
            levelListView.post(new ScrollTransitionRunnable(this, size.y, 3));
        }

        levelListView.postDelayed(new a_2(this, 29), 300);
        // Marked centered right away, so later calls return early until refreshItemList finds the
        // level off screen.
        isLevelCentered = true;
    }

    /**
     * Starts two 200 ms animators together. One raises the list's bottom margin from 0 to the list
     * margin dimension; the other runs the same range backwards through ReverseMarginListener.
     */
    public final void animateListMargin() {
        float startMargin = 0;
        float endMargin = getResources().getDimension(R.dimen.margin_space_list_view);

        // 아래쪽 마진 애니메이션
        ValueAnimator bottomMarginAnimator = ValueAnimator.ofFloat(startMargin, endMargin);
        bottomMarginAnimator.setDuration(200);
        bottomMarginAnimator.addUpdateListener(animation -> {
            float marginValue = (float) animation.getAnimatedValue();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) levelListView.getLayoutParams();
            params.bottomMargin = (int) marginValue;
            levelListView.setLayoutParams(params);
        });
        bottomMarginAnimator.start();

        // 마진 크기에서 0까지 역방향 애니메이션
        ValueAnimator scrollAnimator = ValueAnimator.ofFloat(endMargin, 0);
        scrollAnimator.setDuration(200);
        scrollAnimator.addUpdateListener(new ReverseMarginListener(this, 1));
        scrollAnimator.start();

        // Set when the animators start, not when they finish, so a resume during the animation
        // does not start them again.
        isTransitionDone = true;
    }

    public final void updateCoinUI() {
        // Does nothing until onViewCreated has bound the coin view.
        if (coinText != null) {
            coinText.setText(String.valueOf(CoinManager.getCoins(getContext())));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Both jigsaw buttons store the quiz-jigsaw click flag that onResume checks before
        // switching to the plain button, then open the jigsaw screen tagged with this fragment as
        // the entry point.
        if (id == R.id.btn_jigsaw) {
            PrefStore.write(getContext(), "FILE_NAME_CUR_PROGRESS", "KEY_Clicked_Quiz_Jigsaw", true, false); // 클릭한 것으로 처리

            Intent intent = new Intent(getContext(), JigsawActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");
            startActivity(intent);
        } else if (id == R.id.btn_jigsaw_anim) {
            PrefStore.write(getContext(), "FILE_NAME_CUR_PROGRESS", "KEY_Clicked_Quiz_Jigsaw", true, false); // 클릭한 것으로 처리

            Intent intent = new Intent(getContext(), JigsawActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");
            startActivity(intent);
        } else if (id == R.id.arrow_layout) {
            // The arrow recenters the current level.
            scrollToLevel();
        } else if (id == R.id.btn_coinShop) {
            Intent intent = new Intent(getContext(), CoinShopActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");
            startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PrefStore.write(getContext(), "r_t_r_d", "k_r_i_f", false, true);

        // 레벨 6개씩 챕터로 구분
        chapters.clear();
        // Always one chapter more than the whole sixes: 30 levels give 6 chapters covering ids 1
        // to 36.
        int round = ModelQuiz.getQuizLevelCount() / 6 + 1;
        for (int i = 1; i <= round; i++) {
            QuizPath quizPath = new QuizPath();
            for (int j = 1; j <= 6; j++) {
                int level_id = (i - 1) * 6 + j;
                QuizLevel QuizLevel = ModelQuiz.getQuizLevel(level_id);
                // Inserting at index 0 reverses the order, so each chapter lists its highest id
                // first, in row 0. Chapters are prepended the same way, so the highest chapter
                // ends up at the top of the list.
                quizPath.quizLevelList.add(0, QuizLevel);
            }

            chapters.add(0, quizPath);
        }

        Context context = requireContext();
        ItemClickListener itemClickListener = new ItemClickListener(this, 13);
        ContentAdapter adapter = new ContentAdapter(0);
        adapter.context = context;
        // Assigns the chapters list itself, so the adapter's items and this fragment's chapters
        // are the same list.
        adapter.items = chapters;
        adapter.listener = itemClickListener;
        levelListAdapter = adapter;

        // 배경화면과 관련된 변수
        backgroundImageOne = view.findViewById(R.id.iv_bg_1);
        backgroundImageTwo = view.findViewById(R.id.iv_bg_2);
        coinText = view.findViewById(R.id.tv_coin_display);
        jigsawLayout = view.findViewById(R.id.btn_jigsaw);
        jigsawAnim = view.findViewById(R.id.btn_jigsaw_anim);

        arrowLayout = view.findViewById(R.id.arrow_layout);
        scrollIcon = view.findViewById(R.id.scroll_icon);
        tutorialAnimation = view.findViewById(R.id.lottie_quiz_tutorial);
        tutorialAnimation.setOnClickListener(new ClickActionListener(this, 16));
        tutorialHint = view.findViewById(R.id.tutorial_hint);

        jigsawLayout.setOnClickListener(this);
        jigsawAnim.setOnClickListener(this);
        arrowLayout.setOnClickListener(this);
        jigsawLayout.setOnTouchListener(new TouchFeedbackListener(2));
        jigsawAnim.setOnTouchListener(new TouchFeedbackListener(2));

        levelListView = view.findViewById(R.id.lv_chapter);
        levelListView.setAdapter(levelListAdapter);
        levelListView.setOnScrollListener(new ScrollStateListener(this, 1));
        levelListView.setOnTouchListener(new ListTouchHandler(this, 5));
        // Only the front image is assigned here; scrollToLevel pairs nextBackgroundImage before
        // any crossfade.
        currentBackgroundImage = backgroundImageOne;

        View coinShopLayout = view.findViewById(R.id.btn_coinShop);
        coinShopLayout.setOnClickListener(this);
    }

    /**
     * For one chapter row, checks whether each of its six level rows lies below the list's
     * mid-height. It also updates the return arrow for the current level and starts a background
     * crossfade when an unlock level changes side.
     */
    public final void refreshItemList(Integer visibleListIndex) {
        int height = levelListView.getHeight() / 2;

        View view = null;
        int start = levelListView.getFirstVisiblePosition();
        int end = start + levelListView.getChildCount() - 1;

        // Chapters outside the attached children are inflated fresh from the adapter; attached
        // ones are taken from the list.
        if (visibleListIndex < start || visibleListIndex > end) {
            view = levelListView.getAdapter().getView(visibleListIndex, null, levelListView);
        } else {
            view = levelListView.getChildAt(visibleListIndex - start);
        }

        final List<View> viewList = new ArrayList<>();
        viewList.add(view.findViewById(R.id.layout_row_0));
        viewList.add(view.findViewById(R.id.layout_row_1));
        viewList.add(view.findViewById(R.id.layout_row_2));
        viewList.add(view.findViewById(R.id.layout_row_3));
        viewList.add(view.findViewById(R.id.layout_row_4));
        viewList.add(view.findViewById(R.id.layout_row_5));

        for (int j = 0; j < viewList.size(); j++) {
            View current = viewList.get(j);
            // Row j of chapter index i holds level (chapters.size() - i) * 6 - j. With 6 chapters,
            // index 4 gives level 12 for row 0 and level 7 for row 5.
            int currentLevelId = (chapters.size() - visibleListIndex) * 6 - j;

            int[] location = new int[2];
            current.getLocationOnScreen(location);
            int y = location[1];
            // A row counts as visible when its top on screen lies below half the list height.
            boolean isVisible = (y > height);

            int firstVisibleItem = levelListView.getFirstVisiblePosition();
            int lastVisibleItem = levelListView.getLastVisiblePosition();
            int currentLevel = ModelQuiz.getCurQuizLevel().level_id;
            // Same chapter index formula as in scrollToLevel.
            int currentEpisodeIndex = ModelQuiz.getQuizLevelCount() / 6 + 1 - (currentLevel - 1) / 6 - 1;

            // If the whole visible range lies after the current chapter's index, that chapter is
            // above the view and the arrow points up; if the range lies before it, the arrow
            // points down. Inside that chapter only the current level's row decides: below the
            // list bottom points down, more than one row height above points up, otherwise the
            // arrow hides and the level counts as centered.
            if (firstVisibleItem > currentEpisodeIndex && lastVisibleItem > currentEpisodeIndex) {
                arrowLayout.setVisibility(View.VISIBLE); // on
                isLevelCentered = false;
                scrollIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_scroll_up));
            } else if (firstVisibleItem < currentEpisodeIndex && lastVisibleItem < currentEpisodeIndex) {
                arrowLayout.setVisibility(View.VISIBLE); // on
                isLevelCentered = false;
                scrollIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_scroll_down));
            } else if (currentLevelId == ModelQuiz.getCurQuizLevel().level_id) {
                // 현재 레벨이 화면 밖에 있을 때 처리
                if (y > levelListView.getHeight()) {
                    arrowLayout.setVisibility(View.VISIBLE); // on
                    isLevelCentered = false;
                    scrollIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_scroll_down));
                } else if (y < -current.getHeight()) {
                    // 현재 레벨이 화면 위에 있을 때
                    arrowLayout.setVisibility(View.VISIBLE); // on
                    isLevelCentered = false;
                    scrollIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_scroll_up));
                } else {
                    // 현재 레벨이 화면 안에 있을 때
                    arrowLayout.setVisibility(View.GONE);
                    isLevelCentered = true;
                }
            }

            // The first sighting of a level only records its side. A later change of side updates
            // the map and, for unlock levels, queues a ScrollTag and starts the crossfade.
            if (!levelVisibilityMap.containsKey(currentLevelId)) {
                levelVisibilityMap.put(currentLevelId, isVisible);
            } else {
                boolean previousVisibility = levelVisibilityMap.get(currentLevelId);
                if (previousVisibility != isVisible) {
                    levelVisibilityMap.put(currentLevelId, isVisible);
                    if (ModelQuizBg.isUnlockLevel(currentLevelId)) {
                        pendingScrollTagForUI = new ScrollTag(currentLevelId, isVisible);
                        crossfadeBackground();
                    }
                }
            }
        }
    }

    /**
     * Last recorded side of the mid-height line for each level id, used to detect crossings.
     */
    public final HashMap<Integer, Boolean> levelVisibilityMap = new HashMap<Integer, Boolean>();

    /**
     * Swaps which of the two images is in front and loads the background for the tag's level into
     * the new front image. Unless skipLoopAnimation is set, it then fades the new image in while
     * the old one fades out over 800 ms.
     */
    public final void crossfadeBackground() {
        int targetLevelId = pendingScrollTagForUI.level;
        boolean isCurrentChapterAbove = pendingScrollTagForUI.direction;

        if (isAnimating) {
            return;
        }
        // While the locked picture is up, further targets beyond the milestone change nothing.
        if (lockBg && targetLevelId > getNextMilestoneLevel()) return;

        // 현재 보이는 이미지와 곧 전환될 이미지를 별도로 추적
        if (currentBackgroundImage == backgroundImageOne) {
            currentBackgroundImage = backgroundImageTwo;
            nextBackgroundImage = backgroundImageOne;
        } else {
            currentBackgroundImage = backgroundImageOne;
            nextBackgroundImage = backgroundImageTwo;
        }

        // When the tag's direction is true, the next level's background is used: a tag for level
        // 13 loads the background of 14.
        int specialID = isCurrentChapterAbove ? targetLevelId + 1 : targetLevelId;
        QuizBg quizBg = ModelQuizBg.getTargetQuizBg(specialID);

        // quizBg 설정 로직
        if (targetLevelId == getNextMilestoneLevel() && isCurrentChapterAbove) {
            // 다음 7단위 레벨을 넘어가는 배경이면 잠금 이미지 사용
            currentBackgroundImage.setImageResource(R.drawable.quiz_bg_locked_level);
            lockBg = true;
        } else if (targetLevelId == getNextMilestoneLevel() && !isCurrentChapterAbove) {
            // 다음 7단위 레벨의 배경일 때
            if (quizBg.type == 1) { // 패턴
                currentBackgroundImage.setImageResource(Integer.parseInt(quizBg.src));
            } else { // 비트맵
                if (TextUtils.isEmpty(quizBg.src)) {
                    quizBg.loadSrc();
                    currentBackgroundImage.setImageResource(R.drawable.seablue);
                } else {
                    Glide.with(getContext())
                            .load(quizBg.getByteArray())
                            .into(currentBackgroundImage);
                }
            }
            lockBg = false;
        } else if (targetLevelId > getNextMilestoneLevel()) {
            // 다음 7단위 레벨보다 큰 경우 잠금 이미지 사용
            if (lockBg) return;
            currentBackgroundImage.setImageResource(R.drawable.quiz_bg_locked_level);
            lockBg = true;
        } else { // 다음 7단위 레벨보다 작은 경우
            if (quizBg.type == 1) { // 패턴
                currentBackgroundImage.setImageResource(Integer.parseInt(quizBg.src));
            } else { // 비트맵
                if (TextUtils.isEmpty(quizBg.src)) {
                    quizBg.loadSrc();
                    currentBackgroundImage.setImageResource(R.drawable.seablue);
                } else {
                    Glide.with(getContext())
                            .load(quizBg.getByteArray())
                            .into(currentBackgroundImage);
                }
            }
            lockBg = false;
        }
        // 애니메이션 스킵이면 바로 바꾸고 종료
        if (skipLoopAnimation) return;

        // 두 이미지의 애니메이션을 초기화
        currentBackgroundImage.clearAnimation();
        nextBackgroundImage.clearAnimation();

        // 겹치는 효과 구현
        isAnimating = true;
        // Both fades start from each view's current alpha. BgFadeListener receives the target
        // level and direction once the front fade runs.
        ObjectAnimator current = ObjectAnimator.ofFloat(currentBackgroundImage, "alpha", currentBackgroundImage.getAlpha(), 1f);
        current.setDuration(800);
        current.addListener(new BgFadeListener(this, targetLevelId, isCurrentChapterAbove));

        current.start();

        ObjectAnimator next = ObjectAnimator.ofFloat(nextBackgroundImage, "alpha", nextBackgroundImage.getAlpha(), 0f);
        next.setDuration(800);
        next.start();
    }

    /**
     * Next multiple of 7 strictly above the current level: level 10 gives 10 + (7 - 3) = 14, and
     * level 14 gives 21. crossfadeBackground shows the locked picture for targets above it.
     */
    public static int getNextMilestoneLevel() {
        int currentLevel = ModelQuiz.getCurQuizLevel().level_id;
        int mod = currentLevel % 7;
        if (mod == 0) {
            return currentLevel + 7;
        }
        return currentLevel + (7 - mod);
    }

    public float lastFraction;

    /**
     * While true, crossfadeBackground swaps and loads the images but returns before fading.
     */
    public boolean skipLoopAnimation = false;
}
