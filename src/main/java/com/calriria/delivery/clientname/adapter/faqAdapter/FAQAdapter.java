/*
 * Backs an ExpandableListView of FAQ entries, where each QuestionAnswer is a group showing its
 * number and question, and each of its answers is a child row. Group and child views are inflated
 * anew on each call and filled from the list at the requested positions. setList swaps in a new
 * list and deleteList empties the current one in place, and both call notifyDataSetChanged so the
 * list view asks again for counts and views. The list is held by reference, so clearing it also
 * empties the list the caller passed in.
 */
package com.calriria.delivery.clientname.adapter.faqAdapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.models.faq.QuestionAnswer;

import java.util.ArrayList;
import java.util.List;

public class FAQAdapter extends BaseExpandableListAdapter {
    Context context;

    /**
     * May be null: getGroupCount then reports zero groups.
     */
    private List<QuestionAnswer> questionAnswerList;

    public FAQAdapter(Context context, List<QuestionAnswer> questionAnswerList) {
        this.context = context;
        this.questionAnswerList = questionAnswerList;

    }

    /**
     * Replaces the reference without copying, so later changes the caller makes to this list show
     * up on the next refresh.
     */
    public void setList(ArrayList<QuestionAnswer> questionAnswerList) {
        this.questionAnswerList = questionAnswerList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return questionAnswerList == null ? 0 : questionAnswerList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A question whose answers list is null has no child rows, so expanding it shows nothing.
        return questionAnswerList.get(groupPosition).getAnswers() == null ? 0 : questionAnswerList.get(groupPosition).getAnswers().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return questionAnswerList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return questionAnswerList.get(groupPosition).getAnswers().get(childPosition);
    }

    /**
     * Ids are just positions, and child ids repeat across groups (every group's first answer has
     * id 0); hasStableIds returning false tells the view not to rely on them across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root means layout parameters declared on the item's root element
        // are not resolved against the list.
        View view = inflater.inflate(R.layout.item_group_faq, null);

        final QuestionAnswer model = questionAnswerList.get(groupPosition);
        final ExpandableListView mExpandableListView = (ExpandableListView) parent;
        GroupViewHolder viewHolder = null;

        viewHolder = new GroupViewHolder(view);


        // A serial number of 3 is shown as "3.".
        viewHolder.tvQuestionNo.setText(model.getSNo() + ".");

        // The question is parsed as HTML and reduced to plain text, then any newline characters
        // left by the conversion are removed and the ends trimmed, so the question sits on one
        // line.
        String question = Html.fromHtml(model.getQuestion()).toString();
        question = question.replaceAll("\n", "").trim();
        viewHolder.tvQuestion.setText(question);

        // Only the arrow image depends on the expanded state; both branches apply the same primary
        // tint.
        if (isExpanded) {
            viewHolder.ivIndicator.setImageResource(R.drawable.ic_arrow_back_black_24dp);
            viewHolder.ivIndicator.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
        } else {
            viewHolder.ivIndicator.setImageResource(R.drawable.ic_next);
            viewHolder.ivIndicator.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
        }

        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_child_faq, null);
        // The child's data is the answer at childPosition inside this group's answers list.
        final QuestionAnswer model = questionAnswerList.get(groupPosition);

        final ExpandableListView mExpandableListView = (ExpandableListView) parent;
        ChildViewHolder viewHolder = null;

        viewHolder = new ChildViewHolder(view);
        // With a null model the answer view keeps whatever text the layout gives it.
        if (model != null) {

            // Newlines are stripped from the raw HTML before it is parsed
            String ans = model.getAnswers().get(childPosition).getAnswer().replaceAll("\n", "").trim();
            // Concatenating with "" turns the Spanned result into a String, so HTML styling such
            // as bold or links is dropped and only the text is shown.
            viewHolder.tvAnswers.setText("" + Html.fromHtml(ans));
        }
        view.setTag(viewHolder);

        return view;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows be selected and clicked.
        return true;
    }

    /**
     * Does nothing when no list is set; otherwise empties the list in place and refreshes the
     * view.
     */
    public void deleteList() {
        if (questionAnswerList != null) {
            questionAnswerList.clear();
            notifyDataSetChanged();
        }
    }

    public List<QuestionAnswer> getList() {
        return questionAnswerList;
    }

    /**
     * Only caches the child views found in the group layout; RecyclerView features of the base
     * class are not used here.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQuestion, tvQuestionNo;
        ImageView ivIndicator;

        public GroupViewHolder(View itemView) {
            super(itemView);

            tvQuestion = itemView.findViewById(R.id.tv_question);
            tvQuestionNo = itemView.findViewById(R.id.tv_question_no);
            ivIndicator = itemView.findViewById(R.id.iv_indicator);

        }
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAnswers;


        public ChildViewHolder(View itemView) {
            super(itemView);

            tvAnswers = itemView.findViewById(R.id.tv_answer);

        }
    }
}
