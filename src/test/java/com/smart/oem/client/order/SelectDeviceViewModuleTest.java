/*
 * Exercises SelectDeviceViewModule against the backend that BackendRule provides. It asks for
 * grade 1's products, for the phones of grades 1 and 2 grouped into byGrade, and for game channel
 * 2, then waits for all three. It then checks three results: only grade 1 has phones (two of
 * them); filtering those by the first product and the first game leaves sku 12; and
 * initSpuDetailMap files sku 12 under the key "2".
 */
package com.smart.oem.client.order;

import static org.junit.Assert.assertEquals;

import com.baidu.bcpoem.basic.BackendRule;
import com.smart.oem.client.bean.GradePhone;
import com.smart.oem.client.bean.SpuDetailBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import client.ClientInfo;
import factory.ViewModelFactory;

@RunWith(RobolectricTestRunner.class)
public class SelectDeviceViewModuleTest {
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void phonesOnSaleGroupByGradeAndFilterByProductAndGame() {
        // Set before the view model is made, so that its requests are addressed to the rule's
        // backend.
        ClientInfo.openApiHost = server.backend.url();
        SelectDeviceViewModule model = ViewModelFactory.getInstance().create(SelectDeviceViewModule.class);
        HashMap<Long, ArrayList<GradePhone>> byGrade = new HashMap<>();
        model.getProductSpuList(new HashMap<>(Collections.singletonMap("phoneGradeId", 1L)));
        model.getGradeInstanceList(1, true, new ArrayList<>(Arrays.asList(1L, 2L)), byGrade);
        model.getGameChannelList(new Long[]{2L});
        // The three calls answer asynchronously, so byGrade and the LiveData values are read only
        // after this wait finds every result set.
        BackendRule.await(() -> model.spuDetailData.getValue() != null && model.gradePhoneListData.getValue() != null
                && model.gameChannelBeanData.getValue() != null);
        assertEquals(Collections.singleton(1L), byGrade.keySet());
        assertEquals(2, byGrade.get(1L).size());

        SpuDetailBean product = model.spuDetailData.getValue().get(0);
        ArrayList<GradePhone> racing = model.getPhoneList(byGrade.get(1L), product, null, model.gameChannelBeanData.getValue().get(0));
        assertEquals(1, racing.size());
        assertEquals(12, racing.get(0).getProductSkuId());
        HashMap<String, SpuDetailBean.SkusBean> skus = new HashMap<>();
        model.initSpuDetailMap(product, skus);
        assertEquals(12, skus.get("2").getId());
    }
}
