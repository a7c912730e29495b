package com.code.bibleproject.psychologic.adapter;

import app.ads2.AdUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.PsychologicalQuestionActivity;
import com.code.bibleproject.psychologic.custom.CustomRadioRing;
import com.code.bibleproject.psychologic.pojo.QuestionDetailPojo;
import com.code.bibleproject.psychologic.pojo.QuestionPojo;

import java.lang.ref.WeakReference;
import java.util.List;

import utils.ActivityUtils;

public class PsychoQuestionRvAdapter extends RecyclerView.Adapter<PsychoQuestionRvAdapter.ViewHolder> {

    List<QuestionDetailPojo> data;
    WeakReference<PsychologicalQuestionActivity> ref;
    int pointType;
    QuestionPojo questionPojo;
    private LayoutInflater inflater;

    public PsychoQuestionRvAdapter(PsychologicalQuestionActivity mPsychologicalQuestionActivity, QuestionPojo questionPojo, List<QuestionDetailPojo> data, int pointType) {
        this.data = data;
        this.ref = new WeakReference<>(mPsychologicalQuestionActivity);
        this.pointType = pointType;
        this.questionPojo = questionPojo;
        this.inflater = LayoutInflater.from(mPsychologicalQuestionActivity);
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PsychologicalQuestionActivity mPsychologicalQuestionActivity = ref.get();

        if (!ActivityUtils.isActivityValid(mPsychologicalQuestionActivity)) {
            return;
        }

        int index = holder.getAdapterPosition();

        // The third row hosts a native ad instead of a question
        if (index == 2) {

            holder.item_psycho_question_root.setVisibility(View.GONE);
            FrameLayout ad_view = holder.adLayout;
            if (ad_view != null) {
                mPsychologicalQuestionActivity.nativeAd = AdUtils.loadNativeAd(ad_view, "N_P_Q_E", mPsychologicalQuestionActivity);
            }
            return;
        } else {
            holder.item_psycho_question_root.setVisibility(View.VISIBLE);

            holder.adLayout.setVisibility(View.GONE);
            if (index >= 2) {
                index--;
            }
        }
        QuestionDetailPojo mQuestionDetailPojo = data.get(index);
        holder.item_psycho_question.setText(mQuestionDetailPojo.question);

        holder.psycho_custom_ring.setPointType(pointType);
        holder.item_psycho_question_left.setText(questionPojo.leftStr);
        holder.item_psycho_question_right.setText(questionPojo.rightStr);

        int finalIndex = index;
        holder.psycho_custom_ring.setClickCallback(point -> markAnswered(mPsychologicalQuestionActivity, finalIndex, point));
    }

    private static void markAnswered(PsychologicalQuestionActivity mPsychologicalQuestionActivity,
                                     int positon, int i) {

        //记录选择过的问题
        mPsychologicalQuestionActivity.answered[positon] = true;
        int answer = 0;
        for (boolean questionStatus : mPsychologicalQuestionActivity.answered) {
            if (questionStatus) {
                answer++;
            }
        }
        //更新进度条
        int questionNumber = mPsychologicalQuestionActivity.curLevel * 4 + answer;
        mPsychologicalQuestionActivity.progressBar.setProgress((int) ((questionNumber * 1f / mPsychologicalQuestionActivity.testPojo.question.questionDetails.size()) * 100));

        //载入广告
        AdUtils.preloadAd(mPsychologicalQuestionActivity);

        mPsychologicalQuestionActivity.currentIndex += i;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item_view = inflater.inflate(2131558618, parent, false);
        return new ViewHolder(item_view);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView item_psycho_question;
        View item_psycho_question_root;
        TextView item_psycho_question_left;
        TextView item_psycho_question_right;
        CustomRadioRing psycho_custom_ring;
        FrameLayout adLayout;

        public ViewHolder(@NonNull View item) {
            super(item);
            item_psycho_question = item.findViewById(R.id.item_psycho_question);
            item_psycho_question_root = item.findViewById(R.id.item_psycho_question_root);
            item_psycho_question_left = item.findViewById(R.id.item_psycho_question_left);
            item_psycho_question_right = item.findViewById(R.id.item_psycho_question_right);
            psycho_custom_ring = item.findViewById(R.id.psycho_custom_ring);
            adLayout = item.findViewById(R.id.ad_view);
        }
    }


}
