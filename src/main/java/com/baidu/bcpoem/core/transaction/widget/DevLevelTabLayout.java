/*
 * Draws a strip of up to five overlapping, image-styled grade tabs, or a single banner tab, and
 * reports which one the user picks. initTab or selectTab stores the icon arrays and the selected
 * index, restyles the tab views and removes them all. The next onMeasure adds them back in an
 * order that puts the selected tab last, so it is drawn on top, and works out the corner overlap
 * offsets. onLayout then places each tab using the widths and icon margins from computeTabBounds.
 * The selected tab sits at the top and the others are lowered. Clicks go through onClick, which
 * reselects the tab and tells the OnTabClickListener.
 */
package com.baidu.bcpoem.core.transaction.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DevLevelTabLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Drawable ids for the selected left, middle and right shapes. defaultBackground is used for
     * every tab that is not selected.
     */
    public static final int selectedLeftBackground = R.drawable.transaction_bg_tab_selected_left;

    public static final int selectedMiddleBackground = R.drawable.transaction_bg_tab_selected_middle;

    public static final int selectedRightBackground = R.drawable.transaction_bg_tab_selected_right;

    public static final int defaultBackground = R.drawable.transaction_bg_tab_default;

    // 记录view的宽度
    public int viewWidth = 0;

    // 记录view的高度
    public int viewHeight = 0;

    // 记录底边缩进高度
    public int tabInset;

    // tab数量
    public int tabCount = 0;

    // 记录已经选中的tab
    public int selectedIndex = 0;

    /**
     * The six tab views are created once in initTabs and reused. Only the ones needed for tabCount
     * are added as children, in onMeasure.
     */
    public ViewGroup defaultTab;

    public FrameLayout leftTab;

    public FrameLayout middleTab1;

    public FrameLayout middleTab2;

    public FrameLayout middleTab3;

    public FrameLayout rightTab;

    /**
     * The three icon arrays are indexed by tab position. The selected and unselected arrays must
     * cover every index below tabCount.
     */
    public String[] unselectedIcons;

    public String[] badgeIcons;

    public String[] selectedIcons;

    // tab切换按钮点击监听器
    public OnTabClickListener tabClickListener = null;

    /**
     * Raw corner widths from resources. onMeasure scales them into bigCornerOffset and
     * smallCornerOffset, which set how far neighbouring tabs overlap.
     */
    public int bigTabCorner;

    public int smallTabCorner;

    public int bigCornerOffset;

    public int smallCornerOffset;

    /**
     * Sizes of the center icon (img_1) when its tab is selected or not. applyTabOffset applies
     * them, and computeTabBounds subtracts the widths when it centers the icon.
     */
    public int centerSelectWidth;

    public int centerSelectHeight;

    public int centerUnselectWidth;

    public int centerUnselectHeight;

    /**
     * Each tab is inflated without being attached (attachToRoot is false), because onMeasure adds
     * the tabs later in an order that depends on the selection. Every tab uses this view as its
     * click listener.
     */
    public final void initTabs(Context context) {
        defaultTab = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.transaction_layout_tab_item, this, false);
        defaultTab.setOnClickListener(this);

        leftTab = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.transaction_layout_tab_item, this, false);
        leftTab.setBackgroundColor(ContextCompat.getColor(context, R.color.transaction_color_tab_left));
        leftTab.setOnClickListener(this);

        middleTab1 = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.transaction_layout_tab_item, this, false);
        middleTab1.setBackgroundColor(ContextCompat.getColor(context, R.color.transaction_color_tab_middle));
        middleTab1.setOnClickListener(this);

        middleTab2 = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.transaction_layout_tab_item, this, false);
        middleTab2.setBackgroundColor(ContextCompat.getColor(context, R.color.transaction_color_tab_middle));
        middleTab2.setOnClickListener(this);

        middleTab3 = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.transaction_layout_tab_item, this, false);
        middleTab3.setBackgroundColor(ContextCompat.getColor(context, R.color.transaction_color_tab_middle));
        middleTab3.setOnClickListener(this);

        rightTab = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.transaction_layout_tab_item, this, false);
        rightTab.setBackgroundColor(ContextCompat.getColor(context, R.color.transaction_color_tab_right));
        rightTab.setOnClickListener(this);

        // getDimension returns pixels as a float, and the cast truncates them.
        bigTabCorner = (int) context.getResources().getDimension(R.dimen.transaction_width_big_tab_corner);
        smallTabCorner = (int) context.getResources().getDimension(R.dimen.transaction_width_small_tab_corner);

        centerSelectWidth = (int) context.getResources().getDimension(R.dimen.transaction_width_tab_center_select);
        centerSelectHeight = (int) context.getResources().getDimension(R.dimen.transaction_height_tab_center_select);
        centerUnselectWidth = (int) context.getResources().getDimension(R.dimen.transaction_width_tab_center_unselect);
        centerUnselectHeight = (int) context.getResources().getDimension(R.dimen.transaction_height_tab_center_unselect);

    }

    /**
     * Every constructor calls initTabs, so the tab views exist before any setter or measure pass
     * touches them.
     */
    public DevLevelTabLayout(@NotNull final Context context) {
        super(context);
        Log.d("DevLevelTabLayout", "constructor 1");
        initTabs(context);
    }

    public DevLevelTabLayout(@NotNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        Log.d("DevLevelTabLayout", "constructor 2");
        initTabs(context);
    }

    public DevLevelTabLayout(@NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.d("DevLevelTabLayout", "constructor 3");
        initTabs(context);
    }


    /**
     * 需要显示一个tab的时候，使用给定的icon
     *
     * @param iconUrl 给定的一个icon
     */
    public void setSingleTab(final String iconUrl) {
        // One tab is always the selected one. With tabCount at 1, onMeasure adds only defaultTab.
        tabCount = 1;
        selectedIndex = 0;
        // removeAllViews also requests a new layout. The onMeasure that follows re-adds
        // defaultTab, because it finds no children.
        removeAllViews();

        SimpleDraweeView bgImg = defaultTab.findViewById(R.id.tab_background);
        // A null or empty URL falls back to the bundled banner drawable.
        if (!TextUtils.isEmpty(iconUrl)) {
            bgImg.setImageURI(Uri.parse(iconUrl));
        } else {
            bgImg.setImageResource(R.drawable.transaction_bg_tab_vip);
        }
        bgImg.setVisibility(View.VISIBLE);
        // The center icon is hidden, so the single tab shows only its background image.
        SimpleDraweeView img1 = defaultTab.findViewById(R.id.img_1);
        img1.setVisibility(View.GONE);

        invalidate();
    }

    /**
     * Shows one tab per grade, each with its selected and plain icon and its badge, with the given
     * tab selected.
     */
    public void initTab(String[] selectedIcons, String[] unselectedIcons, String[] badgeIcons, int selectedIndex) {
        this.selectedIcons = selectedIcons;
        this.unselectedIcons = unselectedIcons;
        this.badgeIcons = badgeIcons;
        // The tab count comes from the selected-icons array alone. A null array throws here, and a
        // shorter unselected array fails later in updateTabs.
        tabCount = selectedIcons.length;
        selectTab(selectedIndex);
    }

    /**
     * Does nothing if the badge array is null or has no entry i. An empty entry hides the badge
     * instead of clearing its image.
     */
    public final void setBadgeImage(View parent, String[] badgeIcons, int i) {
        if (null != badgeIcons && badgeIcons.length > i) {
            ImageView iv = parent.findViewById(R.id.img_2);

            // 如果图片为空，则隐藏
            if (!TextUtils.isEmpty(badgeIcons[i])) {
                iv.setImageURI(Uri.parse(badgeIcons[i]));
                iv.setVisibility(VISIBLE);
            } else {
                iv.setVisibility(GONE);
            }
        }
    }

    public final void setTabStyle(View vg, int bgRes, String icon, boolean selected) {
        vg.setBackgroundResource(bgRes);
        SimpleDraweeView img = vg.findViewById(R.id.img_1);
        // An empty icon URL falls back to a local drawable, chosen by whether the tab is selected.
        if (!TextUtils.isEmpty(icon)) {
            img.setImageURI(Uri.parse(icon));
        } else {
            if (selected) {
                img.setImageResource(R.drawable.basic_icon_device_vip);
            } else {
                img.setImageResource(R.drawable.basic_icon_device_grey_vip);
            }
        }
    }

    /**
     * 设置选中的tab的样式
     */
    public final void updateTabs(String[] selectedIcons, String[] unselectedIcons, String[] badgeIcons, int selectedIndex) {
        // The left and right tabs are styled for any count. A middle tab is styled only when
        // tabCount leaves room for it: more than 2 for middleTab1, more than 3 for middleTab2,
        // more than 4 for middleTab3.
        if (0 == selectedIndex) {
            setTabStyle(leftTab, selectedLeftBackground, selectedIcons[0], true);
        } else {
            setTabStyle(leftTab, defaultBackground, unselectedIcons[0], false);
        }
        setBadgeImage(leftTab, badgeIcons, 0);

        // The last position always belongs to rightTab. With 3 tabs that is index 2, and with 5 it
        // is index 4.
        int rightIndex = tabCount - 1;

        if (selectedIndex == rightIndex) {
            setTabStyle(rightTab, selectedRightBackground, selectedIcons[rightIndex], true);
        } else {
            setTabStyle(rightTab, defaultBackground, unselectedIcons[rightIndex], false);
        }

        setBadgeImage(rightTab, badgeIcons, rightIndex);

        if (tabCount > 2) {

            if (selectedIndex == 1) {
                setTabStyle(middleTab1, selectedMiddleBackground, selectedIcons[1], true);
            } else {
                setTabStyle(middleTab1, defaultBackground, unselectedIcons[1], false);
            }
            setBadgeImage(middleTab1, badgeIcons, 1);
        }

        if (tabCount > 3) {
            if (selectedIndex == 2) {
                setTabStyle(middleTab2, selectedMiddleBackground, selectedIcons[2], true);
            } else {
                setTabStyle(middleTab2, defaultBackground, unselectedIcons[2], false);
            }
            setBadgeImage(middleTab2, badgeIcons, 2);
        }
        if (tabCount > 4) {
            if (selectedIndex == 3) {
                setTabStyle(middleTab3, selectedMiddleBackground, selectedIcons[3], true);
            } else {
                setTabStyle(middleTab3, defaultBackground, unselectedIcons[3], false);
            }
            setBadgeImage(middleTab3, badgeIcons, 3);
        }
    }

    /**
     * A single tab takes the full measured width, and its icon margin is 0.
     */
    private int[] getOneTabWidth() {
        return new int[]{viewWidth, 0};
    }

    /***
     * 得到一个数组，每个tab占两个值：tab宽度和中间图标的左边距
     * 一个tab时只有宽度，左边距为0
     */
    public final int[] computeTabBounds(int count) {
        // The array holds pairs, so tab i gets bounds[2i] as its width and bounds[2i+1] as the
        // left margin of its center icon. arrangeTabs checks that the array length matches the
        // child count.
        int[] bounds;
        switch (count) {
            case 1:
                bounds = getOneTabWidth();
                break;
            // Two tabs split the width in half, and the selected half grows by both corner offsets
            // so it covers its neighbour. With viewWidth 400, bigCornerOffset 30 and
            // smallCornerOffset 12, selecting tab 0 gives {242, -15, 200, 21}.
            case 2:
                bounds = new int[4];
                if (selectedIndex == 0) {
                    bounds[0] = (viewWidth / 2) + bigCornerOffset + smallCornerOffset;
                    bounds[1] = -bigCornerOffset / 2;
                    bounds[2] = (viewWidth / 2);
                    bounds[3] = (smallCornerOffset + bigCornerOffset) / 2;
                } else {
                    bounds[0] = (viewWidth / 2);
                    bounds[1] = -(smallCornerOffset+bigCornerOffset) / 2;
                    bounds[2] = (viewWidth / 2) + bigCornerOffset + smallCornerOffset;

                    bounds[3] = bigCornerOffset / 2;
                }
                break;
            default:
                // For three or more tabs the array size follows tabCount, not count. A zero
                // tabCount returns an empty array.
                bounds = new int[tabCount * 2];
                if (tabCount == 0) {
                    break;
                }
                if (selectedIndex == 0) {
                    // Each tab gets an equal share, and the selected one is widened. With
                    // viewWidth 400, 4 tabs, big 15 and small 6, the share is 100 and the left tab
                    // is 100 + 15 + 24 = 139.
                    int itemWidth = viewWidth / tabCount;
                    int totalWidth = (itemWidth + bigCornerOffset) + tabCount * smallCornerOffset;
                    bounds[0] = totalWidth;
                    // The selected icon is centered in what is left after the overlaps. With a
                    // select width of 60: 139 - 15 - 12 - 60 = 52, so the margin is 26.
                    int leftOffset = totalWidth - bigCornerOffset - 2 * smallCornerOffset - centerSelectWidth;
                    bounds[1] = leftOffset / 2;

                    bounds[2] = itemWidth;
                    // Unselected middle tabs use the same margin. With an unselect width of 40:
                    // 100 - 15 + 6 - 40 = 51, which gives 25.
                    int midOffset = itemWidth - bigCornerOffset + smallCornerOffset - centerUnselectWidth;
                    bounds[3] = midOffset / 2;
                    // Slots 4 and 5 are filled for a middle tab and slots 6 and 7 for a second
                    // one. Any slot that is really the right tab is overwritten just below.
                    if (tabCount > 3) {
                        bounds[4] = itemWidth;
                        bounds[5] = midOffset / 2;
                    }
                    if (tabCount > 4) {
                        bounds[6] = itemWidth;
                        bounds[7] = midOffset / 2;
                    }
                    // The right tab keeps the plain share, and its icon margin uses twice the
                    // small offset.
                    bounds[(tabCount - 1) * 2] = itemWidth;
                    bounds[(tabCount - 1) * 2 + 1] = (itemWidth - bigCornerOffset + 2 * smallCornerOffset
                            - centerUnselectWidth) / 2;

                } else if (selectedIndex == tabCount - 1) {
                    // When the right tab is selected, it takes the widened width. The left and
                    // middle tabs share one margin formula.
                    int itemWidth = viewWidth / tabCount;
                    bounds[0] = itemWidth;
                    bounds[1] = (itemWidth - bigCornerOffset - smallCornerOffset - centerUnselectWidth) / 2;

                    bounds[2] = itemWidth;
                    int midOffset = itemWidth - bigCornerOffset - smallCornerOffset - centerUnselectWidth;
                    bounds[3] = midOffset / 2;
                    if (tabCount > 3) {
                        bounds[4] = itemWidth;
                        bounds[5] = midOffset / 2;
                    }
                    if (tabCount > 4) {
                        bounds[6] = itemWidth;
                        bounds[7] = midOffset / 2;
                    }

                    // This is the same widened width as the left case: tabCount small offsets plus
                    // one big offset on top of the share.
                    int totalWidth = tabCount * smallCornerOffset + (itemWidth + bigCornerOffset);
                    bounds[(tabCount - 1) * 2] = totalWidth;
                    int right = totalWidth - bigCornerOffset + smallCornerOffset - centerSelectWidth;
                    bounds[(tabCount - 1) * 2 + 1] = right / 2;

                } else {
                    // When a middle tab is selected, only its own pair is widened. The others keep
                    // the share and the unselected margins.
                    int itemWidth = viewWidth / tabCount;
                    bounds[0] = itemWidth;
                    bounds[1] = (itemWidth - bigCornerOffset - smallCornerOffset - centerUnselectWidth) / 2;
                    if (selectedIndex == 1) {
                        int totalWidth2 = tabCount * smallCornerOffset + (itemWidth + bigCornerOffset);
                        bounds[2] = totalWidth2;
                        int midOffset2 = totalWidth2 - bigCornerOffset - smallCornerOffset - centerSelectWidth;
                        bounds[3] = midOffset2 / 2;
                    } else {
                        bounds[2] = itemWidth;
                        int midOffset = itemWidth - bigCornerOffset + smallCornerOffset - centerUnselectWidth;
                        bounds[3] = midOffset / 2;
                    }
                    if (tabCount > 3) {
                        if (selectedIndex == 2) {
                            int totalWidth2 = tabCount * smallCornerOffset + (itemWidth + bigCornerOffset);
                            bounds[4] = totalWidth2;
                            int midOffset2 = totalWidth2 - bigCornerOffset - smallCornerOffset - centerSelectWidth;
                            bounds[5] = midOffset2 / 2;
                        } else {
                            bounds[4] = itemWidth;
                            int midOffset = itemWidth - bigCornerOffset + smallCornerOffset - centerUnselectWidth;
                            bounds[5] = midOffset / 2;
                        }
                    }
                    if (tabCount > 4) {
                        if (selectedIndex == 3) {
                            int totalWidth2 = tabCount * smallCornerOffset + (itemWidth + bigCornerOffset);
                            bounds[6] = totalWidth2;
                            int midOffset2 = totalWidth2 - bigCornerOffset - smallCornerOffset - centerSelectWidth;
                            bounds[7] = midOffset2 / 2;
                        } else {
                            bounds[6] = itemWidth;
                            int midOffset = itemWidth - bigCornerOffset + smallCornerOffset - centerUnselectWidth;
                            bounds[7] = midOffset / 2;
                        }
                    }
                    // The right tab is never selected in this branch, so it always gets the plain
                    // share.
                    bounds[(tabCount - 1) * 2] = itemWidth;
                    bounds[(tabCount - 1) * 2 + 1] = (itemWidth - bigCornerOffset + 2 * smallCornerOffset
                            - centerUnselectWidth) / 2;
                }
                break;
        }

        return bounds;

    }


    /**
     * 获取选中的Tab下标
     */
    public int getSelectedTabIndex() {
        return selectedIndex;
    }

    /**
     * 重新制定每个tab的样式
     *
     * @param index 已经选中的tab
     */
    public final void selectTab(final int index) {
        // The order matters. Removing the children first means the next measure rebuilds them in
        // the new stacking order, and updateTabs has already styled them for the new selection.
        selectedIndex = index;
        removeAllViews();
        updateTabs(selectedIcons, unselectedIcons, badgeIcons, selectedIndex);
        invalidate();
    }

    @Override
    public final void onClick(final View view) {
        // The child count is read before selectTab, because selectTab removes every child. The
        // listener still receives the count from before the change.
        int childCount = getChildCount();
        // -1 means no new selection, and then the listener is not called.
        int newIndex = -1;

        // Clicking the tab that is already selected falls through every branch, so no event is
        // sent. The single default tab always reports index 0, even on repeat clicks.
        if (view == leftTab && selectedIndex != 0) {
            selectTab(0);
            newIndex = 0;
        } else if (view == middleTab1 && selectedIndex != 1) {
            selectTab(1);
            newIndex = 1;
        } else if (view == middleTab2 && selectedIndex != 2) {
            selectTab(2);
            newIndex = 2;
        } else if (view == middleTab3 && selectedIndex != 3) {
            selectTab(3);
            newIndex = 3;
        } else if (view == rightTab && selectedIndex != getChildCount() - 1) {
            // 先记录下标，selectTab会移除所有子view
            newIndex = getChildCount() - 1;
            // The right tab's index is taken as the last child position, which equals tabCount - 1
            // while all tabs are attached.
            selectTab(getChildCount() - 1);
        } else if (view == defaultTab) {
            newIndex = 0;
        }

        // The listener is told only about a real change, or a click on the single default tab.
        if (null != tabClickListener) {
            if (-1 != newIndex) {
                tabClickListener.onTabSelected(newIndex, childCount);
            }
        }

    }

    /**
     * The selected tab starts at the top. The others start lower by viewHeight - tabInset, for
     * example 100 - 90 = 10 px when the view is 100 px tall.
     */
    public final int getTabY(int index) {
        return index == selectedIndex ? 0 : viewHeight - tabInset;
    }

    /**
     * A zero offset skips all changes, so a tab whose computed margin is 0 keeps the icon size and
     * margins from its earlier layout.
     */
    public final void applyTabOffset(FrameLayout tab, int offsetx, int index) {
        if (offsetx != 0 && null != tab) {
            // make width match center image width
            View child = tab.findViewById(R.id.img_1);
            FrameLayout.LayoutParams clp = (FrameLayout.LayoutParams) child.getLayoutParams();
            // The icon size follows the selection, using the center select or unselect dimensions.
            clp.width = index == selectedIndex ? centerSelectWidth : centerUnselectWidth;
            clp.height = index == selectedIndex ? centerSelectHeight : centerUnselectHeight;
            clp.setMargins(offsetx, 0, 0, 0);
            child.setLayoutParams(clp);
            View badge = tab.findViewById(R.id.img_2);
            FrameLayout.LayoutParams lp = (LayoutParams) badge.getLayoutParams();
            // The badge is placed right after the icon, using the icon's right edge from its most
            // recent layout pass.
            lp.setMargins(child.getRight(), 0, 0, 0);
            badge.setLayoutParams(lp);
        }
    }

    private void arrangeTabs(int parentLeft, int parentTop, int parentRight, int parentBottom) {
        int childCount = getChildCount();
        // If the number of attached children does not match the pairs that computeTabBounds
        // returns, layout is skipped. This covers the pass where the children are still being
        // rebuilt.
        int childCount2 = computeTabBounds(childCount).length / 2;
        if (childCount2 != childCount) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            if (v == defaultTab) {
                // The default tab spans the full width, starting at the lowered position.
                defaultTab.layout(0, viewHeight - tabInset, parentRight - parentLeft, parentBottom - parentTop);
            }
            if (v == leftTab) {

                int[] bounds1 = computeTabBounds(childCount);

                FrameLayout.LayoutParams lp1 = (LayoutParams) leftTab.getLayoutParams();
                lp1.width = bounds1[0];
                leftTab.setLayoutParams(lp1);
                // The left tab always starts at x 0, with the width taken from the first pair.
                leftTab.layout(0, getTabY(0), bounds1[0], parentBottom - parentTop);

                applyTabOffset(leftTab, bounds1[1], 0);
            }
            // Any middle child triggers layout of every middle tab that tabCount calls for. Each
            // one is chained from the right edge of the one before it.
            if (v == middleTab1 || v == middleTab2 || v == middleTab3) {
                if (tabCount != 0) {
                    int leftTabRight = leftTab.getRight();
                    // Each middle tab starts delta pixels before the previous tab's right edge.
                    // With 4 tabs, big 15 and small 6: (15 + 24) / 3 = 13 px of overlap.
                    int total = bigCornerOffset + tabCount * smallCornerOffset;
                    int delta = total / (tabCount - 1);
                    int left1 = leftTabRight - delta;
                    int[] bounds2 = computeTabBounds(tabCount);

                    FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) middleTab1.getLayoutParams();
                    lp2.width = bounds2[2];
                    middleTab1.setLayoutParams(lp2);
                    middleTab1.layout(left1, getTabY(1), left1 + bounds2[2], parentBottom - parentTop);
                    applyTabOffset(middleTab1, bounds2[3], 1);
                    if (tabCount > 3) {
                        int middleTabRight1 = middleTab1.getRight();
                        int total2 = bigCornerOffset + tabCount * smallCornerOffset;
                        int delta2 = total2 / (tabCount - 1);
                        int left2 = middleTabRight1 - delta2;

                        FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) middleTab2.getLayoutParams();
                        lp3.width = bounds2[4];
                        middleTab2.setLayoutParams(lp3);
                        middleTab2.layout(left2, getTabY(2), left2 + bounds2[4], parentBottom - parentTop);
                        applyTabOffset(middleTab2, bounds2[5], 2);
                    }
                    if (tabCount > 4) {
                        int middleTabRight2 = middleTab2.getRight();
                        int total3 = bigCornerOffset + tabCount * smallCornerOffset;
                        int delta3 = total3 / (tabCount - 1);
                        int left3 = middleTabRight2 - delta3;

                        FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) middleTab3.getLayoutParams();
                        lp4.width = bounds2[6];
                        middleTab3.setLayoutParams(lp4);
                        middleTab3.layout(left3, getTabY(3), left3 + bounds2[6], parentBottom - parentTop);
                        applyTabOffset(middleTab3, bounds2[7], 3);
                    }
                }
            }
            if (v == rightTab) {

                FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) rightTab.getLayoutParams();

                // With two tabs the right tab starts at the midpoint, or further left when it is
                // selected. With width 400, small 12 and big 30 that is 158, and 158 + 242 reaches
                // 400.
                if (childCount == 2) {
                    int[] bounds3 = computeTabBounds(2);
                    lp2.width = bounds3[2];
                    int left;
                    if (selectedIndex == 0) {
                        left = (parentRight - parentLeft) / 2;
                    } else {
                        left = (parentRight - parentLeft) / 2 - smallCornerOffset - bigCornerOffset;
                    }

                    rightTab.layout(left, getTabY(1), left + bounds3[2], parentBottom - parentTop);
                    applyTabOffset(rightTab, bounds3[3], 1);
                } else {
                    int[] bounds2 = computeTabBounds(childCount);
                    lp2.width = bounds2[2 * (childCount - 1)];

                    // With three or more tabs the right tab starts at the last equal share. For 4
                    // tabs and width 400 that is 300, or 300 - 24 - 15 = 261 when it is selected,
                    // so 261 + 139 reaches 400.
                    int left = (parentRight - parentLeft) * (childCount - 1) / childCount;

                    if (selectedIndex == childCount - 1) {
                        left = left - smallCornerOffset * childCount - bigCornerOffset;
                    }

                    rightTab.layout(left, getTabY(childCount - 1), left + bounds2[2 * (childCount - 1)], parentBottom - parentTop);

                    applyTabOffset(rightTab, bounds2[2 * (childCount - 1) + 1], childCount - 1);
                }
                // The width is stored back into the layout params after the tab has been placed.
                rightTab.setLayoutParams(lp2);
            }
        }

    }

    /**
     * The size is recorded on every pass. Tabs are added only when there are no children and
     * tabCount is not zero, which happens after a selectTab or setSingleTab cleared them.
     */
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The inset is 90% of the height, so unselected tabs show only their lower part: 90 of 100
        // px.
        tabInset = (int) (0.9f * viewHeight);
        if (getChildCount() != 0 || tabCount == 0) {
            return;
        }
        // The corner overlaps shrink as the tab count grows. For example, a corner of 20 gives 30
        // for 2 tabs and 15 for 4.
        bigCornerOffset = bigTabCorner * 3 / tabCount;
        smallCornerOffset = smallTabCorner * 3 / tabCount;
        // The views are added in drawing order, and the selected tab is always added last so it is
        // drawn over its neighbours. Counts above 5 add nothing.
        if (tabCount == 1) {
            addView(defaultTab);
        } else if (tabCount == 2) {
            if (selectedIndex == 0) {
                addView(rightTab);
                addView(leftTab);
            } else {
                addView(leftTab);
                addView(rightTab);
            }
        } else if (tabCount == 3) {
            if (selectedIndex == 0) {
                addView(rightTab);
                addView(middleTab1);
                addView(leftTab);
            } else if (selectedIndex == 1) {
                addView(rightTab);
                addView(leftTab);
                addView(middleTab1);
            } else {
                addView(leftTab);
                addView(middleTab1);
                addView(rightTab);
            }
        } else if (tabCount == 4) {
            if (selectedIndex == 0) {
                addView(rightTab);
                addView(middleTab2);
                addView(middleTab1);
                addView(leftTab);
            } else if (selectedIndex == 1) {
                addView(rightTab);
                addView(middleTab2);
                addView(leftTab);
                addView(middleTab1);
            } else if (selectedIndex == 2) {
                addView(rightTab);
                addView(leftTab);
                addView(middleTab1);
                addView(middleTab2);
            } else {
                addView(leftTab);
                addView(middleTab1);
                addView(middleTab2);
                addView(rightTab);
            }
        } else if (tabCount == 5) {
            if (selectedIndex == 0) {
                addView(rightTab);
                addView(middleTab3);
                addView(middleTab2);
                addView(middleTab1);
                addView(leftTab);
            } else if (selectedIndex == 1) {
                addView(rightTab);
                addView(middleTab3);
                addView(middleTab2);
                addView(leftTab);
                addView(middleTab1);
            } else if (selectedIndex == 2) {
                addView(rightTab);
                addView(middleTab3);
                addView(leftTab);
                addView(middleTab1);
                addView(middleTab2);
            } else if (selectedIndex == 3) {
                addView(rightTab);
                addView(leftTab);
                addView(middleTab1);
                addView(middleTab2);
                addView(middleTab3);
            } else {
                addView(leftTab);
                addView(middleTab1);
                addView(middleTab2);
                addView(middleTab3);
                addView(rightTab);
            }
        }
    }

    @Override
    public final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
        // FrameLayout places the children first, and arrangeTabs then overrides their positions
        // with the overlapping layout.
        arrangeTabs(l, t, r, b);
    }

    /**
     * 设置tab切换监听器
     */
    public void setOnTabClickListener(final OnTabClickListener listener) {
        // Passing null stops all click callbacks.
        tabClickListener = listener;
    }

    /**
     * 定义tab切换监听器
     */
    public interface OnTabClickListener {
        // 已选中的tab下标
        void onTabSelected(final int index, int childCount);
    }
}
