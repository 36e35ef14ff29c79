/*
 * Bottom sheet with two buttons, each starting a different activity from this fragment's host: one
 * opens buyremote, the other buywhat2watch. All the work happens in onCreateView, which inflates
 * the sheet and attaches both click listeners before returning the view. Nothing here dismisses
 * the sheet when a button is tapped.
 */
package app.remote.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.dorriza.www.skyworthremotecontrol.R;
import in.dorriza.www.skyworthremotecontrol.buyremote;
import in.dorriza.www.skyworthremotecontrol.buywhat2watch;

public class BuyRemoteFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_buy_remote, container, false);
        // Both lookups assume the inflated layout holds these ids; a missing id would give null
        // here and the following setOnClickListener call would then fail.
        Button rmt1 = view.findViewById(R.id.button_buy_remote);
        Button rmt2 = view.findViewById(R.id.button_buy_what2watch);

        rmt1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getActivity() is the host activity, so the new screen is started on top
                        // of it rather than replacing the sheet.
                        Intent intent = new Intent(getActivity(), buyremote.class);
                        startActivity(intent);
                    }
                }
        );

        rmt2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), buywhat2watch.class);
                        startActivity(intent);
                    }
                }
        );
        return view;
    }
}
