/*
 * Shows the children of the "Withdraws" database node as Withdraw rows and keeps the list live
 * while the fragment is started. onCreateView must run first: it finds the RecyclerView and sets
 * reference, and onStart uses reference to attach a ValueEventListener. onStop removes that
 * listener. On every data change the list is rebuilt from the whole snapshot and a new
 * TransactionAdapter is set.
 */
package com.jalsatra.bdcashbundo;

import android.os.Bundle;
import android.util.Log;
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

public class PendingWithdrawFragment extends Fragment {
    FirebaseDatabase firebaseDatabase;
    DatabaseReference reference;
    RecyclerView recyclerView;
    /**
     * The same list object is given to each TransactionAdapter, so clearing it here also empties
     * what the adapter sees.
     */
    private List<Withdraw> items=new ArrayList<>();
    private ValueEventListener listener;
    @Override
    public void onStart() {
        super.onStart();
        // The value b returns is kept in listener because onStop must pass that exact object to
        // removeEventListener.
        listener = reference.b(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first stops the rows of the previous snapshot from staying next to the
                // new ones.
                items.clear();
                for (DataSnapshot snapshot:dataSnapshot.b()) {
                    // getValue fills a Withdraw for each child through the class's no-argument
                    // constructor and setters.
                    Withdraw Pay = snapshot.getValue(Withdraw.class);
                    items.add(Pay);
                }
                // A fresh adapter is set on every change instead of notifying the old one, so the
                // whole list is redrawn.
                TransactionAdapter transactionAdapter=new TransactionAdapter(getContext(),items);
                recyclerView.setAdapter(transactionAdapter);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a failed read only a warning is logged, and the list keeps its last contents.
                Log.w("FirebaseRemoteConfig", "Failed to read value.", databaseError.b());
            }
        });
    }
    @Override
    public void onStop() {
        super.onStop();
        reference.removeEventListener(listener);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_panding, container, false);
        recyclerView=view.findViewById(R.id.paymentrview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        firebaseDatabase = FirebaseDatabase.c();
        reference = firebaseDatabase.a("Withdraws");
        reference.a(true);
        // Row changes do not resize the RecyclerView itself, which lets it skip extra layout
        // passes.
        recyclerView.setHasFixedSize(true);
        return view;
    }

}
