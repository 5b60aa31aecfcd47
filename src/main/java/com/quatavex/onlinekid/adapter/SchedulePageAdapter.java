/*
 * Supplies a pager with one ScheduleListFragment per day in the list. Each fragment is built from
 * the teacher and course ids fixed at construction plus that day's day value, and the day's week
 * label is used as the tab title.
 */
package com.quatavex.onlinekid.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quatavex.onlinekid.bean.TeacherScheduleBean;
import com.quatavex.onlinekid.ui.fragment.ScheduleListFragment;

import java.util.List;

/**
 * One page per day of a teacher's schedule, titled with the day's label. The list is refilled in
 * place, so every notify rebuilds the pages.
 */
public class SchedulePageAdapter extends FragmentStatePagerAdapter {
    List<TeacherScheduleBean.WeekDaysBean.WeekBean> list;
    String teacherId, courseId;

    public SchedulePageAdapter(FragmentManager fm, List<TeacherScheduleBean.WeekDaysBean.WeekBean> list, String teacherId, String courseId) {
        // Only the visible page is moved to the resumed state; neighbouring pages kept by the
        // pager stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
        this.teacherId = teacherId;
        this.courseId = courseId;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ScheduleListFragment.newInstance(teacherId, courseId, list.get(position).getDay());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Without this, notifyDataSetChanged would keep the existing fragments, and the old days
        // would still show after the list is refilled.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getWeek();
    }
}
