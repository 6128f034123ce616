package com.quavoro.injuryplatform;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quavoro.injuryplatform.view.activity.LeaderboardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@Config(qualifiers = "zh-rCN-h3000dp")
public class MineTest extends AppTestBase {

    @Test
    public void leaderboard() {
        logInSeedUser();
        browse(2, 101, 1000);
        browse(1, 101, 300);
        browse(3, 101, 200);
        LeaderboardActivity board = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        waitFor(() -> rows(board).size() == 4);
        System.out.println("ROWS " + rows(board));
    }

    private static void browse(int user, int chapter, int seconds) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", user);
        r.addProperty("courseId", 1);
        r.addProperty("chapterId", chapter);
        r.addProperty("watchTime", seconds);
        server.store().insert("courseBrowses", r);
    }

    private static List<String> rows(LeaderboardActivity a) {
        List<String> out = new ArrayList<>();
        RecyclerView list = null;
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && list == null) list = f.getView().findViewById(R.id.rcv_history_car_type);
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_name);
            TextView n = row.findViewById(R.id.tv_short_number);
            TextView t = row.findViewById(R.id.tv_time);
            if (name != null) out.add(n.getText() + "|" + name.getText() + "|" + t.getText());
        }
        return out;
    }
}
