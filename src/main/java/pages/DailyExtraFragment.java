package pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.plan.adapter.ThemeAdapter;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MyPlanActivity;
import com.code.bibleproject.activity.ShowAllPlansActivity;

import repository.PlanRepository;

/**
 * Main page 3, the reading plans: the plan categories with their first plans, and the ways to
 * the joined plans and to all plans.
 */
public class DailyExtraFragment extends Fragment implements View.OnClickListener {
    public ListView themeList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_extra, container, false);
        themeList = view.findViewById(R.id.plan_theme_list);
        view.findViewById(R.id.btn_my_plans).setOnClickListener(this);
        view.findViewById(R.id.btn_all_plans).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // rebuilt so that the progress of the plans shows what other screens changed
        themeList.setAdapter(new ThemeAdapter(requireContext(), PlanRepository.getThemes()));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_my_plans) {
            startActivity(new Intent(requireContext(), MyPlanActivity.class));
        } else if (id == R.id.btn_all_plans) {
            startActivity(new Intent(requireContext(), ShowAllPlansActivity.class)
                    .putExtra("Key_Enter_From", "Value_Enter_From_Plan_Fragment"));
        }
    }
}
