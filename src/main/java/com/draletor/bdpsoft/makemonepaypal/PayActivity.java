/*
 * Takes text typed into one field and stores it under the signed-in user's Email node in the
 * Firebase Realtime Database, then opens MainActivity. onCreate sets the static auth handle before
 * it attaches the click listener, so the handler can read the current user's uid from it.
 */
package com.draletor.bdpsoft.makemonepaypal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.firebase.client.Firebase;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class PayActivity extends AppCompatActivity {
    //in polja
    private Button mAddBtn;
    private EditText mValueField;

    private Firebase mRootRef;

    //login i sign up tag
    private static final String TAG = "LOGIN_ACTIVITY";
    private static final int RC_SIGN_IN = 1;
    private GoogleApiClient mGoogleApiClient;
    protected static FirebaseAuth mAuth;
    private FirebaseAuth.AuthStateListener mAuthLisener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
//firebase kontekst
        Firebase.setAndroidContext(this);
        // Static field, assigned before the listener below so onClick can read it.
        mAuth = FirebaseAuth.getInstance();

        mRootRef = new Firebase("https://egg-project.example/");
// in naredba
        mValueField = findViewById(R.id.pay);
        mAddBtn = findViewById(R.id.save);
//listener za button if your email
        mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored exactly as typed; an empty field writes an empty string.
                String value = mValueField.getText().toString();
                //dohvati id trenutnog korisnika
                String user_id = mAuth.getCurrentUser().getUid();
                //referenca email adrese korisnika
                DatabaseReference mRefMail = FirebaseDatabase.getInstance().getReference().child("Users").child(user_id).child("Email");
                // setValue replaces the node, so each submission overwrites the previous Email
                // value.
                mRefMail.setValue(value);
                // A plain intent with no flags, so this activity stays in the back stack beneath
                // the new MainActivity.
                prebacinazad();

            }
        });
    }
    //metoda koja sluzi na flip izmedu ove dvi aktivnosti
    private void prebacinazad(){
        Intent startNewActivity = new Intent(this, MainActivity.class);
        startActivity(startNewActivity);
    }
}
