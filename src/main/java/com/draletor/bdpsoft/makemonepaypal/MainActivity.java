package com.draletor.bdpsoft.makemonepaypal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.firebase.client.Firebase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class MainActivity extends AppCompatActivity {
//tagovi
    private static final String TAG = "LOGIN_ACTIVITY";
    private static final int RC_SIGN_IN = 1;

    private GoogleApiClient mGoogleApiClient;
    protected static FirebaseAuth mAuth;
    private FirebaseAuth.AuthStateListener mAuthLisener;
//inti polja
    private Firebase mRef;
    private Button mSendData;
    int clicks = 0;
    int minteger = 150000;
    int add = 0;
    int howmany = 0;
//admob reklame
    private com.google.android.gms.ads.InterstitialAd interstitial;
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
//firebase kontekst
        Firebase.setAndroidContext(this);
//admob .. ucitavanje reklame pri pokretanju ove activityje
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial = new InterstitialAd(MainActivity.this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_repeat_id));
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            //ok sad ako reklama je bila učitana prikazuje se
            public void onAdLoaded() {
               displayInterstitial();
            }
        });
          mRef = new Firebase("https://egg-project.example/");
        mSendData = findViewById(R.id.egg);
        mAuth = FirebaseAuth.getInstance();
//gumb sve sto je u metodi koja se dogadja na klik
        mSendData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//pokupi vrijednost intigera iz prefera ako se gasi i ponovo pali aplikacija kad klikne na gumb
                SharedPreferences spint = getSharedPreferences("your_int", MODE_PRIVATE);
                minteger = spint.getInt("your_intt_key",150000);
//pokupi vrijednost #klikova iz prefera ako se gasi i ponovo pali aplikacija kad klikne na gumb
                SharedPreferences spclick = getSharedPreferences("your_clicks", MODE_PRIVATE);
                clicks = spclick.getInt("your_click_key", 0);
//smanji vrijednost intigera novcica... ,povecaj vrijednost #klikova i ispisi novi iznos
                minteger = minteger - 1;
                clicks = clicks + 1;
                // Display the updated string on the screen
                display(minteger);
//dohvati prefers u interigeru pobrisi vrijednost iz prefers ubaci novu vrijednost…. to je jako bitno zbog gasenja i paljenja app
                SharedPreferences.Editor editor = getSharedPreferences("your_int", MODE_PRIVATE).edit();
                editor.putInt("your_intt_key", minteger);
                editor.apply();
//dohvati prefers u #klikova pobrisi vrijednost iz prefers ubaci novu vrijednost…... opet je bitno zbog gasenja i paljenja app
                editor = getSharedPreferences("your_clicks", MODE_PRIVATE).edit();
                editor.putInt("your_click_key", clicks);
                editor.apply();
//dohvati id trenutnog korisnika
                String user_id = mAuth.getCurrentUser().getUid();
                //referenca korijena aktivnosti klikova
                DatabaseReference current_user = FirebaseDatabase.getInstance().getReference().child("Users").child(user_id);
//svakih 150 novcica ucitaj i prikazi novu reklamu
                if(minteger%150==0) {
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitial = new InterstitialAd(MainActivity.this);
                    interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
                    interstitial.loadAd(adRequest);
                    interstitial.setAdListener(new AdListener() {
                        //ok sad ako je reklama je bila učitana
                        public void onAdLoaded() {
                            //pokupi brojac prikazanih reklama iz prefers
                            SharedPreferences spadd = getSharedPreferences("your_add", MODE_PRIVATE);
                            add = spadd.getInt("your_add_key", 0);
                            //onda prikazi reklamu
                            displayInterstitial();
                            //nakon prilkaza povecaj admob brojac za odredeni broj prikaza
                            add = add + 1;
                            //spremi novi brojac u preferens
                            SharedPreferences.Editor editor = getSharedPreferences("your_add", MODE_PRIVATE).edit();
                            editor.putInt("your_add_key", add);
                            editor.apply();
                            //dohvati id trenutnog korisnika
                            String user_id = mAuth.getCurrentUser().getUid();
                            //referenca brojaca reklama
                            DatabaseReference mRefAdd = FirebaseDatabase.getInstance().getReference().child("Users").child(user_id).child("Add");
                            if (add == 200){
                                //...onda pospremi u referencu
                                mRefAdd.setValue("200");
                            } else if (add == 400){
                                //...onda pospremi u referencu
                                mRefAdd.setValue("400");
                            } else if (add == 600){
                                //...onda pospremi u referencu
                                mRefAdd.setValue("600");
                            } else if (add == 800){
                                //...onda pospremi u referencu
                                mRefAdd.setValue("800");
                            } else if (add == 1000){
                                //...onda pospremi u referencu
                                mRefAdd.setValue("1000");
                            }
                        }
                    });
                }
//setiraj klikove za novi user id
                DatabaseReference mRefClicks = current_user.child("Clicks");
                if (clicks == 300){
                    //...onda pospremi u referencu
                    mRefClicks.setValue("300");
                } else if (clicks == 600){
                    //...onda pospremi u referencu
                    mRefClicks.setValue("600");
                } else if (clicks == 900){
                    //...onda pospremi u referencu
                    mRefClicks.setValue("900");
                } else if (clicks == 120000){
                    //...onda pospremi u referencu
                    mRefClicks.setValue("120000");
                } else if (clicks == 150000){
                    //...onda pospremi u referencu
                    mRefClicks.setValue("150000");
                }
//setiraj iznos za novi user id
                DatabaseReference mRefInt = current_user.child("Intiger");
                if (minteger + 1 == 150000){
                    //...onda pospremi u referencu
                    mRefInt.setValue("150000");
                } else if (minteger == 120000){
                    //...onda pospremi u referencu
                    mRefInt.setValue("120000");
                } else if (minteger == 900){
                    //...onda pospremi u referencu
                    mRefInt.setValue("900");
                } else if (minteger == 600){
                    //...onda pospremi u referencu
                    mRefInt.setValue("600");
                } else if (minteger == 300){
                    //...onda pospremi u referencu
                    mRefInt.setValue("300");
                } else if (minteger == 0){
                    //...onda pospremi u referencu
                    mRefInt.setValue("0");
                }
//brojac cikluse koliko puta ide user kroz krug od 150k novcica
                SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
                howmany = sp.getInt("your_int_key", 0);
//kad dode da je novci 0 od pocetnih 150k novcica
                if (minteger == 0 ){
//pobrojao je jos jedan puni krug povecaj iznos brojaca
                    howmany = howmany + 1;
                    editor = getSharedPreferences("your_prefs", MODE_PRIVATE).edit();
                    editor.putInt("your_int_key", howmany);
                    editor.apply();
//referenca broja krugova
                    DatabaseReference mRefMany = current_user.child("How_many");
    //pospremi izracun broja krugova u firebase
                    if (howmany == 1){
                        //...onda pospremi u referencu
                        mRefMany.setValue("1");
                    } else if (howmany == 2){
                        //...onda pospremi u referencu
                        mRefMany.setValue("2");
                    } else if (howmany == 3){
                        //...onda pospremi u referencu
                        mRefMany.setValue("3");
                    } else if (howmany == 4){
                        //...onda pospremi u referencu
                        mRefMany.setValue("4");
                    }else if (howmany == 5){
                        //...onda pospremi u referencu
                        mRefMany.setValue("5");
                    }
//setiraj admob i resetiraj nove vrijednosti za novi krug
                    SharedPreferences spadd = getSharedPreferences("your_add", MODE_PRIVATE);
                    add = spadd.getInt("your_add_key", 0);

                    clicks = 0;
                    minteger = 150000;
//resetiraj brojac reklama za sljedeci krug
                    add = 0;

                    editor = getSharedPreferences("your_int", MODE_PRIVATE).edit();
                    editor.putInt("your_intt_key", minteger);
                    editor.apply();

                    editor = getSharedPreferences("your_clicks", MODE_PRIVATE).edit();
                    editor.putInt("your_click_key", clicks);
                    editor.apply();
//dohvati prefers u starih admob pobrisi vrijednost iz prefers ubaci novu vrijednost….za novi krug
                    editor = getSharedPreferences("your_add", MODE_PRIVATE).edit();
                    editor.putInt("your_add_key", add);
                    editor.apply();
//prebaci user aktivnost na izlaz van da posljalje email adresu
                    prebacipay();
                }
            }
        });
    }
//metoda koja sluzi na flip izmedu ove dvi aktivnosti
    private void prebacipay(){
        Intent startNewActivity = new Intent(this, PayActivity.class);
        startActivity(startNewActivity);
    }
// Display the  value on the screen.
    private void display(int number) {
        TextView displayInteger = findViewById(R.id.integer_number);
        displayInteger.setText("" + number);

    }
// metoda koja sluzi da user prebaci u how to play aktivnost
        public void prebacihow(View view){
            Intent startNewActivity = new Intent(this, HowActivity.class);
            startActivity(startNewActivity);
        }
// metoda koja sluzi da user prebaci u rules  aktivnost
        public void prebacirules(View view){
            Intent startNewActivity = new Intent(this, RulesActivity.class);
            startActivity(startNewActivity);
        }
//metoda koja sluzi da u ispravnim okolnosti prikaze interstetial iz admob-a
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
