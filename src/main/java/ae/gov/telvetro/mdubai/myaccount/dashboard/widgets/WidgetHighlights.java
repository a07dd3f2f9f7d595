/*
 * Shows a full-width payments tile whose generic text area is replaced by an inflated
 * TotalPaymentsView. That view shows the total amount due, the bill count and the fine count, all
 * worked out by PaymentsLogicLayer from the REMINDER_PAY_ALL list. getViewAtIndexForViewType
 * builds and fills a new view on every call, so updateViewAtIndexForViewType has nothing to do.
 * isAnimated is forced to true, and getNumberOfItemsInView returns 3 instead of 1 when the widget
 * settings mark it animated. Touching the tile pushes a TotalPaymentsFragment whose completion
 * result is passed up to the parent callback listener, with this widget as the source.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard.widgets;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.mpay.TotalPaymentsFragment;
import ae.gov.telvetro.mdubai.mpay.business.PaymentsLogicLayer;
import ae.gov.telvetro.mdubai.myaccount.dashboard.APPEARANCE_ANIMATION;
import ae.gov.telvetro.mdubai.myaccount.dashboard.CompletionBlock;
import ae.gov.telvetro.mdubai.myaccount.dashboard.DSGAnimatedView;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.SERVICE_REMINDER;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.data.WidgetData;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import java.util.List;
import java.util.Locale;

public class WidgetHighlights extends BaseWidget {

    public WidgetHighlights(Context context, WidgetSettingModel widgetSettingModel, WidgetData dataModel) {
        // Uses the full-width generic layout, matching WIDGET_LENGTH.FULL returned by
        // getWidgetLength.
        super(context, R.layout.dashboard_generic_full_view,widgetSettingModel,dataModel);
    }

    @Override
    public int getWidgetBackgroundColor() {
        return Color.parseColor("#1C7597");
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.dashboard_total_payments);
    }

    @Override
    public String getAsideTitleText() {
        // Returns null where the other widgets return an empty string; checkAsideTitleVisibility
        // is overridden as a no-op below.
        return null;
    }

    @Override
    public String getNoDataText() {
        return getContext().getString(R.string.dashboard_no_data_duePayments);
    }

    @Override
    public void onWidgetTouch() {
        // Unlike the other widgets, the touch opens the payments screen whether or not the data is
        // ready.
        ApplicationLogs.logEvent("dashboard_widget_clicked","Payments");

        TotalPaymentsFragment fragment=new TotalPaymentsFragment();
        fragment.setCallback(new CompletionBlock() {
            @Override
            public void onCompletion(Object result, Error error) {
                // Forwards the fragment's result to the parent listener with this widget as the
                // source; the error argument is not passed on.
                getParentCallbackListener().handleCallback(WidgetHighlights.this,result);
            }
        });
        ((MDubaiTabActivity)getContext()).pushFragment(fragment,true);
    }


    @Override
    public int getNumberOfItemsInView(DSGAnimatedView animatedView) {
        WidgetSettingModel settings=getWidgetSettingModelModel();

        // A null settings model counts as not animated and gives 1.
        if(settings!=null && settings.isAnimated())
            return 3;

        return 1;
    }

    @Override
    public void updateViewAtIndexForViewType(DSGAnimatedView animatedView, View view, int index, int viewType) {

    }

    @Override
    public APPEARANCE_ANIMATION getAnimationTypeAtIndex(DSGAnimatedView animatedView, int atIndex) {
        return APPEARANCE_ANIMATION.TRANSITION_RIGHT;
    }

    @Override
    public int getTotalNumberOfViews(DSGAnimatedView animatedView) {
        return 1;
    }

    @Override
    public int getStrokeColor() {
        return 0;
    }

    @Override
    public int getStrokeWidth() {
        return 0;
    }

    @Override
    public boolean isRoundedCorner() {
        return true;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    protected boolean isAnimated() {
        // Always true, whatever the settings model says; the settings flag only changes the item
        // count above.
        return true;
    }

    @Override
    public View getViewAtIndexForViewType(DSGAnimatedView animatedView, int index, int viewType) {
        // Hides the base text block and clears the tile background so only the payments view is
        // shown.
        findViewById(R.id.texts).setVisibility(GONE);
        setBackgroundColor(Color.TRANSPARENT);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the layout params of the XML root, so new params are
        // set on the next line.
        TotalPaymentsView paymentsView=(TotalPaymentsView) inflater.inflate(R.layout.dashboard_total_payments_view,null);
        paymentsView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) paymentsView.getLayoutParams();
        // CENTER_HORIZONTAL only works because the params are RelativeLayout params, matching the
        // RelativeLayout parent.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paymentsView.setLayoutParams(params);
        TextView totalBill=(TextView) paymentsView.findViewById(R.id.totalBill);
        TextView bill=(TextView) paymentsView.findViewById(R.id.bill);
        TextView fine=(TextView) paymentsView.findViewById(R.id.fine);

        List<Object> dataList= (List<Object>) getWidgetData().getCurrentData().get(SERVICE_REMINDER.REMINDER_PAY_ALL);

        double totBill = PaymentsLogicLayer.calculateTotalPayment(dataList);
        int totBillCount = PaymentsLogicLayer.calculateTotalBillsCount(dataList);
        int totFineCount = PaymentsLogicLayer.calculateTotalFinesCount(dataList);


        // Two decimals in English digits; e.g. a total of 1234.5 shows as "1234.50".
        totalBill.setText(""+String.format(Locale.ENGLISH,"%.2f",totBill));

        bill.setText(""+totBillCount);
        fine.setText(""+totFineCount);

        TextView fineText=(TextView) paymentsView.findViewById(R.id.fineText);
        // Any count above zero gets the dashboard_fines string; zero gets dashboard_fine. The bill
        // label below follows the same rule.
        if(totFineCount>0) {
            fineText.setText(getContext().getString(R.string.dashboard_fines));
        }else {
            fineText.setText(getContext().getString(R.string.dashboard_fine));
        }
        TextView billText=(TextView) paymentsView.findViewById(R.id.billText);
        if(totBillCount>0) {
            billText.setText(getContext().getString(R.string.dashboard_bills));
        }else {
            billText.setText(getContext().getString(R.string.dashboard_bill));
        }

        return paymentsView;
    }

    @Override
    protected void setDetailView(RelativeLayout detailView) {

        super.setDetailView(detailView);
        // Called after super.setDetailView so these settings apply to the animated view the base
        // class set up.
        getAnimatedView().setRecursive(false);
        getAnimatedView().setFillAfter(true);
    }

    @Override
    public WIDGET_LENGTH getWidgetLength() {
        return WIDGET_LENGTH.FULL;
    }
    @Override
    protected void checkAsideTitleVisibility() {

    }
}
