package com.fenretro.hruat.Home;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenretro.hruat.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

/**
 * Opened from an advice card with its "ImagePath", "Title" (the message) and "AudioPath": the
 * advice picture large, the message, and the recorded advice, which starts playing at once. A copy
 * of the picture or recording in KisanCamAdvice is used when there is one, else the server's.
 */
public class AdviceImage_Enlarge extends AppCompatActivity {

    String ImagePath, Title, AudioPath;
    ImageView AdviceImage;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_image_enlarge);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.tab_advice);

        ImagePath = getIntent().getStringExtra("ImagePath");
        Title = getIntent().getStringExtra("Title");
        AudioPath = getIntent().getStringExtra("AudioPath");

        ((TextView) findViewById(R.id.AdviceTitle)).setText(Title);
        AdviceImage = (ImageView) findViewById(R.id.AdviceImage);

        if (ImagePath != null && !ImagePath.isEmpty()) {
            File image = localCopy(ImagePath);
            if (image.exists()) {
                Picasso.with(this).load(image).into(AdviceImage);
            } else {
                Picasso.with(this).load(ImagePath).into(AdviceImage);
            }
        }

        if (AudioPath != null && !AudioPath.isEmpty()) {
            File audio = localCopy(AudioPath);
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(audio.exists() ? audio.getPath() : AudioPath);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                Toast.makeText(this, R.string.recording_playing, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** The file of that name in KisanCamAdvice, where the advice files are kept on the phone. */
    private File localCopy(String path) {
        return new File(Environment.getExternalStorageDirectory() + "/KisanCamAdvice/" + path.substring(path.lastIndexOf('/') + 1));
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
