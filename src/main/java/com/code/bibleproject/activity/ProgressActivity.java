/*
 * Builds a page of per-book reading progress from stored reading records. onCreate loads the
 * records under the configured record key and counts the records for each book. A book whose count
 * is below its chapter count goes to the in-progress list, and a book whose count equals its
 * chapter count goes to the completed list. Each list feeds its own two-column grid through a
 * ProgressAdapter. The same pass decides which titles, divider, lists and empty view are shown.
 * The back button reaches onClick, which hands off to the inherited back handling.
 */
package com.code.bibleproject.activity;

import config.AppConfig;
import locator.BibleLocator;

import reading.ProgressDao;
import progress.ReadingRecord;

import app.listeners.BaseActivity;

import app.plan.adapter.ProgressAdapter;
import stats.ProgressItem;

import app.util2.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 阅读进度页面：展示正在阅读和已经读完的书卷
 */
public class ProgressActivity extends BaseActivity implements View.OnClickListener {

    public AppConfig appConfig;
    public RecyclerView inProgressRecycler;
    public RecyclerView completedRecycler;
    public ProgressAdapter inProgressAdapter;
    public ProgressAdapter completedAdapter;
    /**
     * Books still being read, as ProgressItem objects; assigned in onCreate before the adapters
     * are built from it.
     */
    public ArrayList inProgressItems;
    /**
     * Books whose counted records exactly match their chapter count; assigned before the
     * visibility checks that read its size.
     */
    public ArrayList completedItems;
    public TextView inProgressTitle;
    public TextView completedTitle;
    public View dividerView;
    public View backButton;
    public View emptyView;
    /**
     * Source of the reading records; onCreate reads it twice with the same record key, once for
     * each list.
     */
    public ProgressDao progressRepository;

    /**
     * 准备退出页面
     */
    @Override
    public final void prepareBack() { }

    /**
     * 创建Activity
     * @param savedInstanceState
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置布局视图
        setContentView(R.layout.activity_progress);

        // 设置状态栏颜色
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.color_background), true);

        // 获取各种控件
        this.inProgressRecycler = findViewById(R.id.recyclerView);
        this.completedRecycler = findViewById(R.id.completedRecycler);
        this.completedTitle = findViewById(R.id.tv_title_complete);
        this.inProgressTitle = findViewById(R.id.tv_title_progress);

        // 获取各种控件
        this.dividerView = findViewById(R.id.divider);

        // 获取返回按钮
        this.backButton = findViewById(R.id.backBtn);

        // 获取空布局
        this.emptyView = findViewById(R.id.empty_content);

        // 函数点击回调
        this.backButton.setOnClickListener(this);

        // 获取各种控件
        ((TextView) findViewById(R.id.main_title)).setText(R.string.my_progress);

        // 读取App配置信息
        appConfig = new BibleLocator(getApplicationContext()).getConfig();

        // 构造进度仓库
        progressRepository = new ProgressDao(getApplicationContext());

        // 两列网格布局管理器
        GridLayoutManager inStudyLayoutManager = new GridLayoutManager(this, 2);
        // 设置布局管理器
        inProgressRecycler.setLayoutManager(inStudyLayoutManager);
        // 两列网格布局管理器
        GridLayoutManager completedLayoutManager =  new GridLayoutManager(this, 2);
        // 设置布局管理器
        completedRecycler.setLayoutManager(completedLayoutManager);

        // 获取正在学习中的表格数据
        ArrayList<ReadingRecord> records = this.progressRepository.getRecords(appConfig.recordKey);
        // 进度集合
        ArrayList<ProgressItem> progressList = new ArrayList();
        // 统计哈希表
        HashMap<Integer, Integer> bookCountMap = new HashMap<Integer, Integer>();
        // 遍历数据
        for (ReadingRecord record : records) {
            // 如果已经包含了该书的条目
            if(bookCountMap.containsKey(record.book)) {
                // 书中章节统计加1
                Integer count = bookCountMap.get(record.book);
                // Only non-null counts are ever put in this map, so a book found by containsKey
                // always gets its count raised here; three records for one book leave the value 3.
                if (count != null) {
                    bookCountMap.put(record.book, count + 1);
                }
            } else {
                // 如果不存在再增加一条
                bookCountMap.put(record.book, 1);
            }
        }
        // 遍历哈希表
        for(Map.Entry<Integer, Integer> entry : bookCountMap.entrySet()) {
            // 只收集正在学习中的部分
            if(ModelBible.getChapterCount(entry.getKey()) > entry.getValue()) {
                // A book is in progress when its record count is below its chapter count, so 12
                // records for a 50-chapter book become an item of 12 out of 50. A book counted
                // more times than it has chapters fails this test and the completed test, so it
                // appears in neither list.
                progressList.add(new ProgressItem(entry.getKey(), entry.getValue(), ModelBible.getChapterCount(entry.getKey()), ModelBible.getBookName(entry.getKey())));
            }
        }
        // 赋值到对应列表
        this.inProgressItems = progressList;

        // 获取已经完成的表格数据
        records = this.progressRepository.getRecords(appConfig.recordKey);
        // 进度集合
        progressList = new ArrayList();
        // 统计哈希表
        bookCountMap = new HashMap<Integer, Integer>();
        // 遍历数据
        for (ReadingRecord record : records) {
            // 如果已经包含了该书的条目
            if(bookCountMap.containsKey(record.book)) {
                // 书中章节统计加1
                Integer count = bookCountMap.get(record.book);
                if (count != null) {
                    bookCountMap.put(record.book, count + 1);
                }
            } else {
                // 如果不存在再增加一条
                bookCountMap.put(record.book, 1);
            }
        }
        // 遍历哈希表
        for(Map.Entry<Integer, Integer> entry : bookCountMap.entrySet()) {
            // 只收集已经读完的部分
            if(ModelBible.getChapterCount(entry.getKey()) == entry.getValue()) {
                // Only an exact match counts as complete: 50 records for a 50-chapter book give 50
                // out of 50. HashMap iteration order is unspecified, so neither list is guaranteed
                // to follow book order.
                progressList.add(new ProgressItem(entry.getKey(), entry.getValue(), ModelBible.getChapterCount(entry.getKey()), ModelBible.getBookName(entry.getKey())));
            }
        }

        // 赋值到对应列表
        this.completedItems = progressList;

        // 如果最终都没看到任何内容
        if(this.completedItems.size() == 0 && this.inProgressItems.size() == 0) {
            // 两个都隐藏
            this.inProgressTitle.setVisibility(View.GONE);
            // With nothing to show, both titles, both lists and the divider are removed from
            // layout, leaving only the empty view.
            this.completedTitle.setVisibility(View.GONE);
            // 空布局展示
            this.emptyView.setVisibility(View.VISIBLE);
            // 间隔不显示
            this.dividerView.setVisibility(View.GONE);
            // 列表不显示
            this.inProgressRecycler.setVisibility(View.GONE);
            this.completedRecycler.setVisibility(View.GONE);
        }
        // 否则如果已经完成的为空
        else if(this.completedItems.size() == 0) {
            // 空布局隐藏
            this.emptyView.setVisibility(View.GONE);
            // 学习中的展示
            this.inProgressTitle.setVisibility(View.VISIBLE);
            // 完成的占位
            this.completedTitle.setVisibility(View.INVISIBLE);
            // 间隔不显示
            this.dividerView.setVisibility(View.GONE);
            // 只有学习中的有列表
            this.inProgressRecycler.setVisibility(View.VISIBLE);
            // The completed title is INVISIBLE rather than GONE here, so it keeps its layout space
            // while the completed list itself is removed.
            this.completedRecycler.setVisibility(View.GONE);
        }
        // 否则如果正在学习的为空
        else if(this.inProgressItems.size() == 0) {
            // 空布局隐藏
            this.emptyView.setVisibility(View.GONE);
            // 学习中的占位
            this.inProgressTitle.setVisibility(View.INVISIBLE);
            // 完成的展示
            this.completedTitle.setVisibility(View.VISIBLE);
            // 间隔不显示
            this.dividerView.setVisibility(View.GONE);
            // 只有已完成的有列表
            this.inProgressRecycler.setVisibility(View.GONE);
            // Mirror of the branch above: the in-progress title keeps its space as INVISIBLE while
            // its list is GONE.
            this.completedRecycler.setVisibility(View.VISIBLE);
        } else {
            // 两者都有内容就全部展示
            this.emptyView.setVisibility(View.GONE);
            this.inProgressTitle.setVisibility(View.VISIBLE);
            this.completedTitle.setVisibility(View.VISIBLE);
            // The divider appears only in this branch, when both lists hold at least one item.
            this.dividerView.setVisibility(View.VISIBLE);
            this.inProgressRecycler.setVisibility(View.VISIBLE);
            this.completedRecycler.setVisibility(View.VISIBLE);
        }

        // 构造进度集合
        this.inProgressAdapter = new ProgressAdapter(this, this.inProgressItems, true);
        // The boolean is true for the in-progress adapter and false for the completed one. Both
        // adapters are attached even when their list is empty and hidden.
        this.completedAdapter = new ProgressAdapter(this, this.completedItems, false);
        // 赋值适配器
        this.inProgressRecycler.setAdapter(this.inProgressAdapter);
        this.completedRecycler.setAdapter(this.completedAdapter);
    }

    /**
     * 被点击的回调函数
     * @param v 控件对象
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 如果是返回按钮
        if (id == R.id.backBtn) {
            // Only the back button is given this listener in onCreate. Any other view id is
            // ignored.
            super.onBackPressed();
        }
    }
}
