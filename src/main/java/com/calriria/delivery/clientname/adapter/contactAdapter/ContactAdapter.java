/*
 * Shows a list of contacts as rows of type and number, and passes the tapped contact's number to a
 * ReceiverContactListener. Rows are read from myList rather than from ArrayAdapter's own storage,
 * so getCount, getItem and getView all use that list. setData swaps the list, and the list view
 * redraws only after notifyDataSetChanged is called.
 */
package com.calriria.delivery.clientname.adapter.contactAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.interfaces.contactListener.ReceiverContactListener;
import com.calriria.delivery.clientname.interfaces.contactListener.SenderContactListener;
import com.calriria.delivery.clientname.models.Contact;

import java.util.ArrayList;

public class ContactAdapter extends ArrayAdapter<Contact>
{
    private Context context;
    int mResource;
    private ArrayList<Contact> myList;
    private LayoutInflater inflater;
    private ReceiverContactListener contactListener;
    private SenderContactListener senderContactListener;
    /**
     * Handed back unchanged with every tapped number; the adapter reads it nowhere else.
     */
    int isAddressFor=0;
    public ContactAdapter (Context context, int resource,ArrayList<Contact> list,ReceiverContactListener receiverContactListener,int addressfor) {
        // The list is not given to super, so ArrayAdapter's own list stays empty; this is why
        // getCount and getItem are overridden to read myList instead.
        super(context, resource);
        this.isAddressFor=addressfor;
        this.context = context;
        myList=list;
        contactListener=receiverContactListener;
        mResource=resource;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Only replaces the reference and does not notify, so callers must call notifyDataSetChanged
     * before the new rows appear.
     */
    public void setData(ArrayList<Contact> list){
        myList = list;
    }

    @Override
    public int getCount() {
        //returns total of items in the list
        return myList.size();
    }

    @Override
    public Contact getItem(int position) {
        //returns list item at the specified position
        return myList.get(position);
    }
    public View getView(final int position, View convertView, ViewGroup parent){
        MyViewHolder holder = null;
        final Contact currentListData = getItem(position);

        // A new row is inflated and its two TextViews are looked up once and cached in the tag; a
        // recycled row reuses that holder and skips findViewById.
        if(convertView == null){
            convertView = inflater.inflate(mResource, null);
            holder = new MyViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tv_mobileNumber);
            convertView.setTag(holder);
        }
        else{
            holder = (MyViewHolder) convertView.getTag();
        }

        // The click listener is set again on every bind, because a recycled row would otherwise
        // still report the contact it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("poss", "" + position);
                contactListener.contact(currentListData.getNumber(),isAddressFor);

            }
        });
        holder.tvTitle.setText(currentListData.getType());
        holder.tvNumber.setText(currentListData.getNumber());


        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private class MyViewHolder{
        TextView tvTitle,tvNumber;

    }

}
