/*
 * Mirrors the pending-withdraw screen for the "Success" database node. onCreateView sets reference
 * and a new empty items list. onStart attaches a listener that refills items from each snapshot
 * and sets a new TransactionAdapter, and onStop detaches it.
 */
package com.jalsatra.bdcashbundo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsatra.bdcashbundo.model.Withdraw;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class SuccessWithdrawFragment extends Fragment {
    DatabaseReference reference;
    RecyclerView recyclerView;
    /**
     * Stays null until onCreateView runs; onDataChange calls clear on it, so the view must exist
     * before data arrives.
     */
    private List<Withdraw> items;
    private ValueEventListener listener;
    @Override
    public void onStart() {
        super.onStart();
        // The returned listener is kept so onStop can remove this exact instance.
        listener = reference.b(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Rebuilds from the full snapshot each time, so the shown rows always match the
                // node's current children.
                items.clear();
                for (DataSnapshot snapshot:dataSnapshot.b()) {
                    Withdraw Pay = snapshot.getValue(Withdraw.class);
                    items.add(Pay);
                }
                TransactionAdapter transactionAdapter=new TransactionAdapter(getContext(),items);
                recyclerView.setAdapter(transactionAdapter);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
    @Override
    public void onStop() {
        super.onStop();
        reference.removeEventListener(listener);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_success, container, false);
        recyclerView=view.findViewById(R.id.paymentrviews);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The chained lookup is done once per view; onStart and onStop both use this reference.
        reference = FirebaseDatabase.c().a("Success");
        reference.a(true);
        recyclerView.setHasFixedSize(true);
        // Each new view starts with an empty list, so rows from an earlier view do not carry over.
        items=new ArrayList<>();
        return view;
    }
}
