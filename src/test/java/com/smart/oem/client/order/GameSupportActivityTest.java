/*
 * Tests the supported-games list and its search screen. games() builds an intent whose "game"
 * extra lists GameSupportBean entries with empty icon URLs. names() joins an adapter's game names,
 * each followed by ';', so a whole list compares as one string. One test gets the list from the
 * server through SelectDeviceViewModule. The others pass the list in directly or leave it out.
 */
package com.smart.oem.client.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.basic.BackendRule;
import com.smart.oem.client.bean.GameChannelBean;
import com.smart.oem.client.bean.GameSupportBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import adapter.GameListAdapter;
import client.ClientInfo;
import factory.ViewModelFactory;

@RunWith(RobolectricTestRunner.class)
public class GameSupportActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    private static Intent games(Class<?> screen, String... names) {
        ArrayList<GameSupportBean> list = new ArrayList<>();
        for (String name : names) list.add(new GameSupportBean(name, ""));
        return new Intent(ApplicationProvider.getApplicationContext(), screen).putParcelableArrayListExtra("game", list);
    }

    private static String names(GameListAdapter adapter) {
        StringBuilder out = new StringBuilder();
        for (GameSupportBean b : adapter.getData()) out.append(b.getGameName()).append(';');
        return out.toString();
    }

    @Test
    public void listsTheServersGamesAndOpensSearchWithThem() {
        // Points the API host at the BackendRule server before the view model is created, so the
        // channel request reaches that server.
        ClientInfo.openApiHost = server.backend.url();
        SelectDeviceViewModule model = ViewModelFactory.getInstance().create(SelectDeviceViewModule.class);
        // Requests the games for the Long ids 1 and 3. The reply lands in gameChannelBeanData
        // asynchronously, hence the wait that follows.
        model.getGameChannelList(new Long[]{1L, 3L});
        BackendRule.await(() -> model.gameChannelBeanData.getValue() != null);
        ArrayList<GameSupportBean> list = new ArrayList<>();
        for (GameChannelBean game : model.gameChannelBeanData.getValue()) {
            list.add(new GameSupportBean(game.getGameName(), game.getIconFileUrl()));
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GameSupportActivity.class)
                .putParcelableArrayListExtra("game", list);
        GameSupportActivity activity = Robolectric.buildActivity(GameSupportActivity.class, intent).setup().get();
        // The server's reply for those ids gives two games, shown in this order.
        assertEquals("Chess;Puzzle;", names(activity.adapter));

        activity.binding.layoutTitle.tvRight.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameSearchActivity.class.getName(), next.getComponent().getClassName());
        // The search screen receives the same two-entry list under the same "game" extra.
        assertEquals(2, next.getParcelableArrayListExtra("game").size());
    }

    @Test
    public void withoutGamesTheScreenCloses() {
        GameSupportActivity activity = Robolectric.buildActivity(GameSupportActivity.class).setup().get();
        // Started without a "game" extra, the screen finishes at once.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchFiltersBySubstringInNameOrderAndClearingRestores() {
        GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class,
                games(GameSearchActivity.class, "Zelda", "Mario Kart", "Mario", "mario")).setup().get();
        activity.binding.etSearch.setText("Mario");
        activity.binding.imgSearch.performClick();
        // Matching is by case-sensitive substring. Of "Zelda", "Mario Kart", "Mario" and "mario",
        // only the two containing "Mario" remain. "Mario" is listed before "Mario Kart" although
        // it was passed in after it, so the results come out sorted by name.
        assertEquals("Mario;Mario Kart;", names(activity.adapter));

        activity.binding.etSearch.setText("");
        // Clearing the text brings back all four games without a tap on the search button; the
        // list here only supplies the count of four.
        assertEquals(Arrays.asList("Mario", "Mario Kart", "Zelda", "mario").size(), activity.adapter.getData().size());
    }
}
