/*
 * A draggable whiteboard tool bar that inflates its own buttons and lets the user pick a mouse,
 * finger, pen, text, shape or eraser tool. Each choice is pushed into the WhiteBoradConfig
 * singleton and the GlobalToolsType static fields. All button clicks go through one shared
 * listener: it calls changeToolsType to swap button images, opens the matching popup, resets the
 * pen or shape image, and reports through sendToolType. The popups and listeners are created in
 * onFinishInflate via initData, so the view must be inflated from XML before clicks or showTools
 * can work. Dragging in onTouchEvent keeps the bar inside its parent and saves position ratios,
 * which onLayout reapplies when the parent's bounds change.
 */
package com.zalnotra.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.classroomsdk.common.GlobalToolsType;
import com.classroomsdk.common.ToolsFormType;
import com.classroomsdk.common.ToolsPenType;
import com.classroomsdk.common.ToolsType;
import com.classroomsdk.manage.SharePadMgr;
import com.classroomsdk.manage.WhiteBoradConfig;
import com.classroomsdk.tools.ScreenScale;
import com.zalnotra.R;
import com.zalnotra.room.RoomControler;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.room.RoomSession;
import com.zalnotra.toolcase.ToolsEraserPopupWindow;
import com.zalnotra.toolcase.ToolsFontPopupWindow;
import com.zalnotra.toolcase.ToolsFormPopupWindow;
import com.zalnotra.toolcase.ToolsPenPopupWindow;
import com.zalnotra.tools.Tools;
import com.zalnotra.utils.AliYunBuryingPoint;
import com.talkcloud.room.TKRoomManager;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Although it extends LinearLayout, its layout params are cast to RelativeLayout.LayoutParams in
 * several places, so the parent must be a RelativeLayout.
 */
public class ToolsViewTemp extends LinearLayout {
    private Context mContext;

    public LinearLayout tools_form_all;//工具条控件
    public ImageView iv_default;//默认选择项
    public ImageView iv_finger;//手势画笔
    public ImageView iv_pen;//画笔选择项
    public ImageView iv_form;//形状选择项
    public ImageView iv_font;//文字选择项
    public ImageView iv_eraser;//橡皮擦选择项
    public ImageView iv_top_arrow;//显示/隐藏工具条
    public View view_line;//分割线
    private ToolsPenPopupWindow mtoolsPenPopupWindow;//画笔弹窗
    private ToolsFormPopupWindow mtoolsFormPopupWindow;//形状弹窗
    private ToolsFontPopupWindow mtoolsFontPopupWindow;//文字弹窗
    private ToolsEraserPopupWindow mtoolsEraserPopupWindow;//橡皮擦弹窗

    /**
     * Written only in showToolsView, from the measured size at that moment, so both getters return
     * 0 until the bar has been shown once.
     */
    private int toolsViewWidth;//工具条控件宽度
    private int toolsViewHeight;//工具条控件高度

    private int parentViewWidth;//父布局宽度
    private int parentViewHeight;//父布局高度

    /**
     * Captured by dismissToolsView. While both stay 0, showToolsView treats the bar as never
     * placed and applies the right-centered default layout.
     */
    private int lastShowLeft;//visible消失前的leftMargin
    private int lastShowTop;//visible消失前的topMargin
    /**
     * Tracks whether the inner tool row is expanded by the arrow button; this is separate from the
     * view's own visibility, which showTools controls.
     */
    private boolean isShow = true;//显示隐藏工具布局
    /**
     * Mirrors the last type passed to changeToolsType; showTools reads it to decide whether
     * drawing is hidden.
     */
    private ToolsType mToolsType = ToolsType.defaule;

    private RelativeLayout.LayoutParams layoutParams;//布局参数
    /**
     * Image last reported by the pen popup, or 0 to fall back to the stock selected pen drawable;
     * shapeResource works the same way for the shape button.
     */
    private int penResource = 0;//工具区画笔状态
    private int shapeResource = 0;//工具区形状状态

    /**
     * Gap kept between the bar and the parent's edges, used by the default right margin and the
     * drag clamp; set in initData.
     */
    int margin = 0;

    public ToolsViewTemp(Context context) {
        this(context, null);
    }

    public ToolsViewTemp(Context context,
                         AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolsViewTemp(Context context,
                         AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Dispatches on the clicked view id. The pen, text, shape and eraser branches act only if
     * their popup exists. The text, shape and eraser branches still call sendToolType(false) when
     * the popup is null, while the pen branch sends only inside its check.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tool_default) {//默认项
                AliYunBuryingPoint.BuryingPointEvent("android_tool_039");
                selectToolDefault();
                // Only the mouse tool reports true; every other tool reports false, which
                // sendToolType forwards as selectMouse.
                sendToolType(true);
            } else if (id == R.id.tool_finger) {//手势
                selectToolFinger();
                sendToolType(false);
            } else if (id == R.id.tools_pen) {//画笔
                if (mtoolsPenPopupWindow != null) {
                    AliYunBuryingPoint.BuryingPointEvent("android_tool_041");
                    selectToolPen();
                    // The popup is anchored to the pen button and given the bar's width and left
                    // edge for placement.
                    if (RoomInfo.getInstance().getRoomType() == 0) {
                        mtoolsPenPopupWindow.showPopPen(iv_pen, getWidth(), null, getLeft());
                    } else {
                        mtoolsPenPopupWindow.showPopPen(iv_pen, getWidth(), null, getLeft());
                    }
                    sendToolType(false);
                    // Picking the pen resets only the shape button, so the pen keeps its custom
                    // image from penResource.
                    setDefaultShape();
                }
            } else if (id == R.id.tools_font) {//文字
                if (mtoolsFontPopupWindow != null) {
                    AliYunBuryingPoint.BuryingPointEvent("android_tool_042");
                    changeToolsType(ToolsType.font);
                    // Text, like pen and shape, puts the drawing layer on top and unhides drawing;
                    // the eraser branch instead passes false to setVisibilityTop.
                    WhiteBoradConfig.getsInstance().setVisibilityTop(true);
                    WhiteBoradConfig.getsInstance().setHideDraw(false);
                    if (RoomInfo.getInstance().getRoomType() == 0) {
                        mtoolsFontPopupWindow.showPopPen(iv_font, getWidth(), getLeft());
                    } else {
                        mtoolsFontPopupWindow.showPopPen(iv_font, getWidth(), getLeft());
                    }
                    // Switching to text clears both custom images so neither the pen nor the shape
                    // button keeps showing a previous sub-selection.
                    setDefaultPen();
                    setDefaultShape();
                }
                sendToolType(false);
            } else if (id == R.id.tools_form) {//形状
                if (mtoolsFormPopupWindow != null) {
                    AliYunBuryingPoint.BuryingPointEvent("android_tool_043");
                    changeToolsType(ToolsType.form);
                    WhiteBoradConfig.getsInstance().setVisibilityTop(true);
                    WhiteBoradConfig.getsInstance().setHideDraw(false);
                    if (RoomInfo.getInstance().getRoomType() == 0) {
                        mtoolsFormPopupWindow.showPopPen(iv_form, getWidth(), getLeft());
                    } else {
                        mtoolsFormPopupWindow.showPopPen(iv_form, getWidth(), getLeft());
                    }
                    // Picking a shape resets only the pen, so shapeResource survives and
                    // changeToolsType shows the chosen shape image.
                    setDefaultPen();
                }
                sendToolType(false);
            } else if (id == R.id.tools_eraser) {//橡皮擦
                if (mtoolsEraserPopupWindow != null) {
                    AliYunBuryingPoint.BuryingPointEvent("android_tool_044");
                    changeToolsType(ToolsType.eraser);
                    // The eraser passes false to setVisibilityTop, unlike the other drawing tools,
                    // but still unhides drawing.
                    WhiteBoradConfig.getsInstance().setVisibilityTop(false);
                    WhiteBoradConfig.getsInstance().setHideDraw(false);
                    if (RoomInfo.getInstance().getRoomType() == 0) {
                        mtoolsEraserPopupWindow.showPopPen(iv_eraser, getWidth(), getLeft());
                    } else {
                        mtoolsEraserPopupWindow.showPopPen(iv_eraser, getWidth(), getLeft());
                    }
                    setDefaultPen();
                    setDefaultShape();
                }
                sendToolType(false);
            } else if (id == R.id.iv_top_arrows || id == R.id.tools_top) {//显示/隐藏工具条
                if (!isShow) {
                    isShow = true;
                    tools_form_all.setVisibility(VISIBLE);
                    view_line.setVisibility(VISIBLE);
                    iv_top_arrow.setImageResource(R.drawable.tk_tools_jiantou_top);
                } else {
                    isShow = false;
                    tools_form_all.setVisibility(GONE);
                    view_line.setVisibility(GONE);
                    iv_top_arrow.setImageResource(R.drawable.tk_tools_jiantou_buttom);
                }
            }
        }
    };

    /**
     * 解析tk_item_tools布局文件
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // attachToRoot is true, so the layout's children become children of this view; every
        // findViewById below depends on this happening first.
        LayoutInflater.from(mContext).inflate(R.layout.tk_item_tools, this, true);
        tools_form_all = findViewById(R.id.ll_tools_all);
        iv_default = findViewById(R.id.tool_default);
        iv_finger = findViewById(R.id.tool_finger);
        iv_pen = findViewById(R.id.tools_pen);
        iv_font = findViewById(R.id.tools_font);
        iv_form = findViewById(R.id.tools_form);
        iv_eraser = findViewById(R.id.tools_eraser);
        iv_top_arrow = findViewById(R.id.iv_top_arrows);
        view_line = findViewById(R.id.view_line);
        // The bar starts INVISIBLE. showToolsView returns early when it is already VISIBLE, so it
        // appears only through showTools(true).
        setVisibility(INVISIBLE);
        initData();
    }

    /**
     * Parent bounds as seen at the previous onLayout, compared on each pass to detect that the
     * parent moved or resized.
     */
    int left, top, right, bottom;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * ratioW and ratioH are the fractions of free horizontal and vertical travel where the bar was
     * last dragged; width and height are its measured size then. All stay 0 until the first drag.
     */
    float ratioW;
    float ratioH;
    int width;
    int height;

    /**
     * 比例保存，旋转屏幕后需要转换工具条位置
     * 父布局left，top，right，bottom改变情况下进行调整
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ViewGroup vg = (ViewGroup) getParent();
        // Example: parent 1000 wide, bar 100 wide, ratioW 0.5. If the parent becomes 600 wide,
        // leftMargin is recomputed as (600 - 100) * 0.5 = 250, keeping the bar at the same
        // relative spot.
        if (left != vg.getLeft() || top != vg.getTop() || right != vg.getRight() || bottom != vg.getBottom()) {
            // Posted so the layout params change after the current layout pass rather than inside
            // it.
            post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams rla = (RelativeLayout.LayoutParams) getLayoutParams();
                    rla.leftMargin = (int) (((vg.getRight() - vg.getLeft() - width) * ratioW));
                    rla.topMargin = (int) ((vg.getBottom() - vg.getTop() - height) * ratioH);
                    setLayoutParams(rla);
                }
            });
        }
        // Bounds are saved after the comparison, so only a further change on a later pass triggers
        // another reposition.
        left = vg.getLeft();
        top = vg.getTop();
        right = vg.getRight();
        bottom = vg.getBottom();
    }

    /**
     * 设置默认布局
     * 缩放控件
     */
    private void initData() {
        // The edge gap is a screen-scaled 5 on pads and 4 on other devices.
        margin = ScreenScale.getScaleValueByWidth(Tools.isPad(mContext) ? 5 : 4);
        // Popups are created before setonClick wires the buttons, because the click branches read
        // them.
        initPop();
        com.zalnotra.tools.ScreenScale.scaleView(iv_default);
        com.zalnotra.tools.ScreenScale.scaleView(iv_pen);
        com.zalnotra.tools.ScreenScale.scaleView(iv_finger);
        com.zalnotra.tools.ScreenScale.scaleView(iv_font);
        com.zalnotra.tools.ScreenScale.scaleView(iv_form);
        com.zalnotra.tools.ScreenScale.scaleView(iv_eraser);
        com.zalnotra.tools.ScreenScale.scaleView(iv_top_arrow);
        // Role 2 may have the mouse and shape buttons hidden by room settings, and starts on the
        // mouse or the pen depending on isSelectMouse.
        if (TKRoomManager.getInstance().getMySelf().role == 2) {
            if (RoomControler.isHiddenMouse()) {
                iv_default.setVisibility(View.GONE);
            }
            if (RoomControler.isHiddenShapeTool()) {
                iv_form.setVisibility(View.GONE);
            }
            if (RoomControler.isSelectMouse()) {
                selectToolDefault();
            } else {
                selectToolPen();
            }
        }
        // The finger button appears only for roles 2 and 98 and is removed from the layout for
        // everyone else.
        if (TKRoomManager.getInstance().getMySelf().role == 2
                || TKRoomManager.getInstance().getMySelf().role == 98) {
            iv_finger.setVisibility(VISIBLE);
        } else {
            iv_finger.setVisibility(GONE);
        }
        // Listeners are attached last, after the popups exist and the initial tool has been
        // chosen.
        setonClick();
    }

    /**
     * 获取工具条控件高度
     */
    public int getToolsViewHeight() {
        return toolsViewHeight;
    }

    /**
     * 获取工具条控件宽度
     */
    public int getToolsViewWidth() {
        return toolsViewWidth;
    }

    /**
     * 显示工具条控件
     */
    private void showToolsView() {

        // Roles below 0 and role 6 never get the bar; it is set GONE and the rest is skipped.
        if (TKRoomManager.getInstance().getMySelf().role < 0
                || TKRoomManager.getInstance().getMySelf().role == 6) {
            setVisibility(View.GONE);
            return;
        }

        // Before class begins, showing is a no-op and the bar stays in its current hidden state.
        if (!RoomSession.isClassBegin) {
            return;
        }
        if (getVisibility() == VISIBLE) {
            return;
        }
        //父控件宽度
        parentViewWidth = ((ViewGroup) getParent()).getWidth();
        //默认显示位置
        if (lastShowTop == 0 && lastShowLeft == 0) {
            setDefaultLayout();
        }
        //工具条控件宽度
        toolsViewWidth = getMeasuredWidth();
        //工具条控件高度
        toolsViewHeight = getMeasuredHeight();
        // Re-pushes the current tool to the config each time the bar becomes visible.
        WhiteBoradConfig.getsInstance().setToolsType(mToolsType);
        setVisibility(VISIBLE);
    }

    /**
     * 显示或隐藏工具条
     *
     * @param isShow true显示，false隐藏
     */
    public void showTools(boolean isShow) {
        //未显示时设置默认工具
        if (getVisibility() != VISIBLE) {
            // Only a hidden bar gets a fresh tool: the mouse if the room prefers it or class has
            // not begun, otherwise the pen. This runs before showing or hiding.
            if (RoomControler.isSelectMouse() || !RoomSession.isClassBegin) {
                selectToolDefault();
            } else {
                selectToolPen();
            }
        }

        if (isShow) {
            showToolsView();
        } else {
            dismissToolsView();
        }

        // Drawing is hidden only while the mouse tool is active; any drawing tool unhides it.
        if (mToolsType == ToolsType.defaule) {
            WhiteBoradConfig.getsInstance().setHideDraw(true);
        } else {
            WhiteBoradConfig.getsInstance().setHideDraw(false);
        }
    }

    /**
     * 设置默认位置
     */
    private void setDefaultLayout() {
        // Default placement: aligned to the parent's right edge, centered vertically, and inset by
        // margin on the right.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.rightMargin = margin;
        setLayoutParams(layoutParams);
    }

    /**
     * 隐藏工具条控件
     */
    private void dismissToolsView() {
        //保存visible消失前布局位置
        //上一次显示的位置
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        // The current margins are saved so the next showToolsView skips the default layout; after
        // a drag these are the dragged position.
        lastShowLeft = layoutParams.leftMargin;
        lastShowTop = layoutParams.topMargin;

        setVisibility(GONE);
        // The tool is reset on hide so the next show starts from the mouse or the pen, not a
        // leftover tool.
        if (RoomControler.isSelectMouse() || !RoomSession.isClassBegin) {
            selectToolDefault();
        } else {
            selectToolPen();
        }
        dismissPop();
    }

    /**
     * 隐藏小弹框
     */
    public void dismissPop() {
        // Each popup's color selection is cleared before it is closed; the eraser popup has no
        // color to clear.
        if (mtoolsPenPopupWindow != null) {
            mtoolsPenPopupWindow.cleanDefaultColor();
            mtoolsPenPopupWindow.dismisspop();
        }
        if (mtoolsFontPopupWindow != null) {
            mtoolsFontPopupWindow.colorSelectorView.cleanDefaultColor();
            mtoolsFontPopupWindow.dismisspop();
        }
        if (mtoolsFormPopupWindow != null) {
            mtoolsFormPopupWindow.colorSelectorView.cleanDefaultColor();
            mtoolsFormPopupWindow.dismisspop();
        }
        if (mtoolsEraserPopupWindow != null) {
            mtoolsEraserPopupWindow.dismisspop();
        }
    }

    /**
     * 改变工具类型
     *
     * @param type 工具类型
     */
    private void changeToolsType(ToolsType type) {
        // The type is stored in three places—this field, the config singleton and
        // GlobalToolsType—which readers of each must keep consistent.
        mToolsType = type;
        WhiteBoradConfig.getsInstance().setToolsType(type);
        GlobalToolsType.global_type = type;
        // All six buttons are reset to their default images before one is highlighted, so at most
        // one button looks selected.
        iv_default.setImageResource(R.drawable.tk_tools_mouse_default);
        iv_finger.setImageResource(R.drawable.purple_finger_default);
        iv_pen.setImageResource(R.drawable.tk_tools_pen_default);
        iv_font.setImageResource(R.drawable.tk_tools_text_default);
        iv_form.setImageResource(R.drawable.tk_tools_juxing_default);
        iv_eraser.setImageResource(R.drawable.tk_tools_xiangpi_default);

        switch (type) {
            case defaule:
                iv_default.setImageResource(R.drawable.tk_tools_mouse_selected);
                break;
            case finger:
                iv_finger.setImageResource(R.drawable.purple_finger_press);
                break;
            case pen:
                // Pen and shape show the popup's last reported image when it is nonzero; 0 means
                // no sub-selection, so the stock selected image is used.
                if (penResource == 0) {
                    iv_pen.setImageResource(R.drawable.tk_tools_pen_selected);
                } else {
                    iv_pen.setImageResource(penResource);
                }
                break;
            case eraser:
                iv_eraser.setImageResource(R.drawable.tk_tools_xiangpi_selected);
                break;
            case form: // 画图形

                if (shapeResource == 0) {
                    iv_form.setImageResource(R.drawable.tk_tools_juxing_selected);
                } else {
                    iv_form.setImageResource(shapeResource);
                }
                break;
            case font:
                iv_font.setImageResource(R.drawable.tk_tools_text_selected);
                break;
            default:
                break;
        }

    }

    /**
     * 选择默认工具
     */
    public void selectToolDefault() {
        changeToolsType(ToolsType.defaule);
        // In mouse mode, top visibility is set false only for dynamic PPT or H5 documents; every
        // other document keeps it true.
        if (WhiteBoradConfig.getsInstance().getCurrentFileDoc().isDynamicPPT() || WhiteBoradConfig.getsInstance().getCurrentFileDoc().isH5Docment()) {
            WhiteBoradConfig.getsInstance().setVisibilityTop(false);
        } else {
            WhiteBoradConfig.getsInstance().setVisibilityTop(true);
        }
        WhiteBoradConfig.getsInstance().setHideDraw(true);

        // The OnSelectToolListener is notified only for role 2, even though any role can reach
        // this method.
        if (TKRoomManager.getInstance().getMySelf().role == 2) {
            if (listener != null) listener.onSelectToolDefault();
        }
    }

    /**
     * 选择手势工具
     */
    private void selectToolFinger() {
        changeToolsType(ToolsType.finger);
        WhiteBoradConfig.getsInstance().setHideDraw(false);
        WhiteBoradConfig.getsInstance().setVisibilityTop(true);
    }

    /**
     * 选择画笔工具
     */
    public void selectToolPen() {
        changeToolsType(ToolsType.pen);
        WhiteBoradConfig.getsInstance().setVisibilityTop(true);
        WhiteBoradConfig.getsInstance().setHideDraw(false);

    }

    /**
     * 设置钢笔颜色
     */
    public void setToolPenColor() {
        // Does nothing unless the user properties hold primaryColor. If the pen popup color is
        // unchanged, that property is applied locally. Otherwise, while the pen is active and the
        // popup color differs, the popup color wins and is published to all. The pen popup is read
        // without a null check, so this must run after initPop.
        ConcurrentHashMap<String, Object> properties = TKRoomManager.getInstance().getMySelf().properties;
        if (properties.containsKey("primaryColor")) {
            if (!mtoolsPenPopupWindow.isChangeColor) {
                GlobalToolsType.global_pencolor = Color.parseColor((String) properties.get("primaryColor"));
                WhiteBoradConfig.getsInstance().setmToolsPenColor(Color.parseColor((String) properties.get("primaryColor")));
            } else {
                if (mToolsType == ToolsType.pen && !mtoolsPenPopupWindow.selectedColorString.equals(properties.get("primaryColor"))) {
                    GlobalToolsType.global_pencolor = Color.parseColor(mtoolsPenPopupWindow.selectedColorString);
                    TKRoomManager.getInstance().changeUserProperty(TKRoomManager.getInstance().getMySelf().peerId,
                            "__all",
                            "primaryColor",
                            mtoolsPenPopupWindow.selectedColorString);
                }
            }
        }
    }

    /**
     * 发送工具类型、选择项
     *
     * @param isMouse 是否选择鼠标
     */
    public void sendToolType(boolean isMouse) {
        // The local listener is always told first, whatever the role.
        if (onSelectedToolsListener != null) onSelectedToolsListener.onSeledted(isMouse);

        // Only role 0 broadcasts a whiteboardMarkTool message to all, carrying the selectMouse
        // flag.
        if (TKRoomManager.getInstance().getMySelf().role == 0) {
            JSONObject object = new JSONObject();
            try {
                object.put("sourceInstanceId", "default");
                object.put("selectMouse", isMouse);
                TKRoomManager.getInstance().pubMsg("whiteboardMarkTool", "whiteboardMarkTool", "__all", object.toString(),
                        true, null, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置默认画笔资源
     */
    private void setDefaultPen() {
        // The pen image is reset only when the popup exists; otherwise penResource keeps its
        // value.
        if (mtoolsPenPopupWindow != null) {
            mtoolsPenPopupWindow.setDefault();
            penResource = 0;
        }
    }

    /**
     * 设置默认形状选择项
     */
    private void setDefaultShape() {
        if (mtoolsFormPopupWindow != null) {
            mtoolsFormPopupWindow.setDefault();
            shapeResource = 0;
        }
    }

    /**
     * 初始化画笔、形状、文字、橡皮擦弹框
     */
    private void initPop() {

        mtoolsPenPopupWindow = new ToolsPenPopupWindow(mContext, true, true, 1);
        // Every pen choice is written both to the config singleton and to GlobalToolsType; a color
        // choice is also published as this user's primaryColor.
        mtoolsPenPopupWindow.SetOnToolsListener(new ToolsPenPopupWindow.onToolsPenListener() {
            @Override
            public void SelectedColor(String color) {
                WhiteBoradConfig.getsInstance().setmToolsPenColor(Color.parseColor(color));
                GlobalToolsType.global_pencolor = Color.parseColor(color);
                changeUserColor(color);
            }

            @Override
            public void SelectedPen(ToolsPenType type) {
                WhiteBoradConfig.getsInstance().setmToolsPenType(type);
                GlobalToolsType.global_pentype = type;
            }

            @Override
            public void SeekBarProgress(int progress) {
                WhiteBoradConfig.getsInstance().setmToolsPenProgress(progress);
                GlobalToolsType.global_pensize = progress;
            }

            @Override
            public void setSelectedResource(int imageResource) {
                // Updates the pen button at once and remembers the image, so changeToolsType can
                // restore it on the next pen selection.
                iv_pen.setImageResource(imageResource);
                penResource = imageResource;
            }
        });

        mtoolsFontPopupWindow = new ToolsFontPopupWindow(mContext, true);
        // Text color arrives as an int and is not published as a user property, unlike the pen's
        // string color.
        mtoolsFontPopupWindow.SetOnToolsListener(new ToolsFontPopupWindow.onToolsPenListener() {
            @Override
            public void SelectedColor(int color) {
                WhiteBoradConfig.getsInstance().setmToolsFontColor(color);
                GlobalToolsType.global_fontcolor = color;
            }

            @Override
            public void SeekBarProgress(int progress) {
                WhiteBoradConfig.getsInstance().setmToolsFontSize(progress);
                GlobalToolsType.global_fontsize = progress;
            }

        });

        mtoolsFormPopupWindow = new ToolsFormPopupWindow(mContext);
        // Shape choices go to config and GlobalToolsType; setSelectedResource stores the image
        // that changeToolsType later restores for the form case.
        mtoolsFormPopupWindow.SetOnToolsListener(new ToolsFormPopupWindow.onToolsFormListener() {

            @Override
            public void SelectedColor(int color) {
                WhiteBoradConfig.getsInstance().setmToolsFormColor(color);
                GlobalToolsType.global_formcolor = color;
            }

            @Override
            public void SelectedForm(ToolsFormType type) {
                WhiteBoradConfig.getsInstance().setmToolsFormType(type);
                GlobalToolsType.global_formtype = type;
            }

            @Override
            public void SeekBarProgress(int progress) {
                WhiteBoradConfig.getsInstance().setmToolsFormWidth(progress);
                GlobalToolsType.global_formsize = progress;
            }

            @Override
            public void setSelectedResource(int resource) {
                iv_form.setImageResource(resource);
                shapeResource = resource;
            }

        });
        mtoolsEraserPopupWindow = new ToolsEraserPopupWindow(mContext, true);
        // The eraser reports only its width, stored in both config and GlobalToolsType.
        mtoolsEraserPopupWindow.SetonToolsListener(new ToolsEraserPopupWindow.onToolsListener() {
            @Override
            public void SeekBarSize(int progress) {
                WhiteBoradConfig.getsInstance().setmToolsEraserWidth(progress);
                GlobalToolsType.global_erasersize = progress;

            }
        });

    }

    /**
     * 设置点击事件
     */
    private void setonClick() {
        iv_default.setOnClickListener(onClickListener);
        iv_pen.setOnClickListener(onClickListener);
        iv_finger.setOnClickListener(onClickListener);
        iv_font.setOnClickListener(onClickListener);
        iv_form.setOnClickListener(onClickListener);
        iv_eraser.setOnClickListener(onClickListener);
        iv_top_arrow.setOnClickListener(onClickListener);
        // Lets SharePadMgr switch this bar between the mouse and the pen from outside.
        SharePadMgr.getInstance().setSelectMouseListener(mSelectMouseListener);
    }

    /**
     * 通知sdk修改颜色
     *
     * @param color 颜色字符串
     */
    private void changeUserColor(String color) {
        // Sets this user's primaryColor for all peers; setToolPenColor later compares the popup
        // color against this same property.
        TKRoomManager.getInstance().changeUserProperty(TKRoomManager.getInstance().getMySelf().peerId,
                "__all",
                "primaryColor",
                color);
    }

    /**
     * An external mouse selection switches to the mouse tool; otherwise the pen is selected and
     * its color is reconciled with the user property.
     */
    SharePadMgr.SelectMouseListener mSelectMouseListener = new SharePadMgr.SelectMouseListener() {
        @Override
        public void selectMouse(boolean isSelectMouse) {
            if (isSelectMouse) {
                selectToolDefault();
            } else {
                selectToolPen();
                setToolPenColor();
            }
        }
    };

    /**
     * Last raw pointer position. Raw screen coordinates keep the deltas correct while the bar
     * itself moves under the finger.
     */
    private int tempRawX = 0;//当前触摸点X
    private int tempRawY = 0;//当前触摸点Y
    private ViewGroup parentView;//父控件

    /**
     * 拖动
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        parentView = (ViewGroup) getParent();
        int parentViewWidth = parentView.getWidth();
        int parentViewHeight = parentView.getHeight();
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        int action = event.getAction();
        // Only down and move are handled; down records the start point, and move shifts the bar by
        // the change since the last event.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                tempRawX = (int) event.getRawX();
                tempRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: the pointer moves from x 300 to 320 with getLeft() 200, so marginLeft
                // becomes 220.
                int dx = x - tempRawX;
                int dy = y - tempRawY;
                int startLeft = getLeft();
                int startTop = getTop();

                int marginLeft = startLeft + dx;
                int marginTop = startTop + dy;

                tempRawX = x;
                tempRawY = y;

                // Clamp example: parent 1000 wide, bar 100 wide, margin 8. Left stays between 8
                // and 1000 - 100 - 8 = 892.
                marginLeft = marginLeft <= margin ? margin : marginLeft;
                marginTop = marginTop <= margin ? margin : marginTop;

                marginLeft = getWidth() + marginLeft >= parentViewWidth - margin ? parentViewWidth - getWidth() - margin
                        : marginLeft;
                marginTop = getHeight() + marginTop >= parentViewHeight - margin ? parentViewHeight - getHeight() - margin
                        : marginTop;
                // Calls the private two-int overload, which also records the position ratios.
                setLayoutParams(marginLeft, marginTop);
                break;
        }

        // Returning true consumes the gesture, so later move events keep reaching this view.
        return true;//可控制点击事件
    }

    /**
     * 设置拖动后的位置并保存位置比例
     */
    private void setLayoutParams(int left, int top) {
        // The size is saved so onLayout can recompute margins from the ratios without measuring
        // again.
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // Example: left 446 in a 1000-wide parent with a 100-wide bar gives ratioW = 446 / 900 ≈
        // 0.496. parentView is set in onTouchEvent, so this overload depends on a touch having
        // happened first.
        ratioW = (float) left / (parentView.getRight() - parentView.getLeft() - width);
        ratioH = (float) top / (parentView.getBottom() - parentView.getTop() - height);

        layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        // The default alignment rules are removed so the margins alone place the bar; otherwise
        // ALIGN_PARENT_RIGHT would override the dragged left position.
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(left, top, 0, 0);
        setLayoutParams(layoutParams);
    }

    /**
     * Called from selectToolDefault, and only for role 2.
     */
    OnSelectToolListener listener;

    public void setOnSelectToolListener(OnSelectToolListener listener) {
        this.listener = listener;
    }

    public interface OnSelectToolListener {
        public void onSelectToolDefault();
    }

    /**
     * Typed with ToolsView's listener interface; the nested OnSelectedToolsListener declared below
     * is a separate type.
     */
    public ToolsView.OnSelectedToolsListener onSelectedToolsListener;

    public void setOnSelectedToolsListener(ToolsView.OnSelectedToolsListener onSelectedToolsListener) {
        this.onSelectedToolsListener = onSelectedToolsListener;
    }

    public interface OnSelectedToolsListener {
        public void onSeledted(boolean selectMouse);
    }

}
