/*
 * The product's properties each list the value ids they allow, while each sku fixes one value id
 * for each property. There are two different nested PropertiesBean types:
 * SpuDetailBean.PropertiesBean holds the choices, and SkusBean.PropertiesBean holds one chosen
 * pair. GradePhone reuses the second one.
 */
package com.smart.oem.client.bean;

import java.util.List;

/** A product with its properties (and their values) and its skus. */
public class SpuDetailBean {
    private long id;
    private List<PropertiesBean> properties;
    private List<SkusBean> skus;

    public long getId() { return id; }
    public List<PropertiesBean> getProperties() { return properties; }
    public List<SkusBean> getSkus() { return skus; }

    public static class PropertiesBean {
        private long propertyId;
        private List<PropertyValuesBean> propertyValues;

        public long getPropertyId() { return propertyId; }
        public List<PropertyValuesBean> getPropertyValues() { return propertyValues; }

        public static class PropertyValuesBean {
            /**
             * Only the id of a value is kept, with no label.
             */
            private long valueId;

            public long getValueId() { return valueId; }
        }
    }

    public static class SkusBean {
        private long id;
        private List<PropertiesBean> properties;

        public long getId() { return id; }
        public List<PropertiesBean> getProperties() { return properties; }

        /**
         * One property id paired with the single value id this sku uses for it.
         */
        public static class PropertiesBean {
            private long propertyId;
            private long valueId;

            public long getPropertyId() { return propertyId; }
            public long getValueId() { return valueId; }
        }
    }
}
