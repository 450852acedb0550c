/*
 * Builds a horizontal row of single-digit code boxes. Each box is a one-character numeric editor
 * in a FrameLayout, with a bottom underline view. The constructor reads styled attributes, turns
 * the design sizes into width, height and spacing ratios, and then builds the boxes. After each
 * selection only the box at `currentIndex` is enabled. Shared listeners move focus forward after
 * typing, step back and clear on delete, and recolor the underlines on focus change. A pasted run
 * of digits is spread one digit per box, and `InputCompleteListener` fires whenever an edit leaves
 * every box holding text.
 */
package com.brasalia.six.cloud.phone.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.brasalia.six.cloud.phone.R
import extensions.ViewBindingAdapters
import utils.ClipboardUtils

class VerifyEditText(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * An inner class, so `setPasteString` in `pasteDigits` writes the enclosing view's
     * `pasteString`, which the shared TextWatcher later consumes.
     */
    inner class MyEditText : AppCompatEditText {

        /**
         * A null context fails at once through `!!`.
         */
        constructor(context: Context?) : super(context!!)

        constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

        /**
         * 粘贴剪贴板内容开头的数字部分
         */
        private fun pasteDigits() {
            // Counts the clipboard's leading digits. For "1234ab", index ends at 4 and "1234" is
            // stored and set. For "ab12", index stays 0 and an empty sequence is set.
            ClipboardUtils.getClipboardText(context)?.let {
                var index = 0
                for (i in it.indices) {
                    if (!Character.isDigit(it[i])) break
                    index++
                }

                if (it.length >= index) {
                    val string = it.subSequence(0, index)
                    setPasteString(string.toString())
                    // The one-character LengthFilter keeps only the first digit here. The rest of
                    // `pasteString` is placed box by box in `afterTextChanged`.
                    setText(string)
                }
            }
        }

        /**
         * Only the context-menu paste is replaced. Every other menu action keeps the default
         * behaviour.
         */
        override fun onTextContextMenuItem(id: Int): Boolean {
            return when (id) {
                android.R.id.paste -> {
                    pasteDigits()
                    true
                }
                else -> super.onTextContextMenuItem(id)
            }
        }
    }

    /**
     * Attribute values come from `getDimension`, which yields pixels, and these defaults are
     * passed in as raw floats, so they are also pixel values. With an underline height of 0, the
     * underline has no height unless the attribute is set.
     */
    companion object {
        const val DEFAULT_INPUT_SPACE = 15
        const val DEFAULT_UNDERLINE_SPACE = 8
        const val DEFAULT_INPUT_WIDTH = 28
        const val DEFAULT_INPUT_HEIGHT = 28
        const val DEFAULT_TEXT_SIZE = 20
        const val DEFAULT_INPUT_COUNT = 4
        const val DEFAULT_UNDERLINE_HEIGHT = 0
    }

    /**
     * Holds the digit run from the last paste. `afterTextChanged` drops its first character each
     * time it fills the next box.
     */
    private var pasteString: String? = null

    /**
     * 布局控件
     */
    private val layouts: MutableList<View> = ArrayList(4)

    /**
     * 输入View集合
     */
    private val editTexts: MutableList<MyEditText> = ArrayList(4)

    /**
     * 完成监听事件
     */
    var inputCompleteListener: InputCompleteListener? = null

    /**
     * 当前输入位置,默认为0
     */
    private var currentIndex = 0

    /**
     * 属性
     */
    private var inputCount /* 输入框的个数 */ = 0
    private var underlineHeight = 0 /* 底线高度 */
    private var inputSpace = 0 /* 各输入框的空隙 */
    private var underlineSpace = 0 /* 底线和输入框的空隙 */
    private var inputWidth = 0 /* 输入框的宽度 */
    private var inputHeight = 0 /* 输入框的高度 */
    var textSize = 0f /* 字体的大小 */
    private var inputTextColor /* 字体的颜色 */ = 0
    private var focusColor = 0 /* 选中的颜色 */
    private var defaultColor = 0 /* 默认的颜色 */
    private var cursorDrawable = 0 /* 光标背景 */

    /**
     * Shadows the View `context` so `addInputView` can build children with the constructor's
     * context.
     */
    private val context: Context
    private val focusChangeListener: OnFocusChangeListener
    private val keyListener: OnKeyListener
    private val textWatcher: TextWatcher
    /**
     * These ratios are set once in `init` and scale box size and gaps to the view's width in
     * `onMeasure`.
     */
    private var widthRatio = 0f
    private var heightRatio = 0f
    private var spaceRatio = 0f
    /**
     * Does nothing when the count is 0 or negative. Otherwise it builds every box, attaches the
     * three shared listeners to each, and resets them so only the first box is enabled.
     */
    private fun setupViews() {
        if (inputCount <= 0) {
            return
        }
        // 水平方向
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        for (i in 0 until inputCount) {
            addInputView(editTexts, i)
        }
        // 添加listener
        for (editText in editTexts) {
            editText.addTextChangedListener(textWatcher)
            editText.onFocusChangeListener = focusChangeListener
            editText.setOnKeyListener(keyListener)
        }
        clearAll()
    }

    /**
     * 添加View
     */
    private fun addInputView(list: MutableList<MyEditText>, i: Int) {
        // 布局参数
        val layoutParams = LayoutParams(0, -1, 1f)
        // The first box has no left margin. Later boxes get `inputSpace`, which `onMeasure` then
        // replaces with the scaled margin.
        layoutParams.setMargins(if (i == 0) 0 else inputSpace, 0, 0, 0)
        val frameLayout = FrameLayout(context)
        // A zero width with weight 1 gives every box an equal share of the row. A height of -1
        // matches the parent.
        frameLayout.setLayoutParams(layoutParams)

        // 添加子View
        val editParams = FrameLayout.LayoutParams(-1, -1)
        val editText: MyEditText = MyEditText(context)
        editText.setBackgroundResource(R.drawable.shape_e4e8ee_void_13)
        // Bottom padding of `underlineSpace` lifts the digit above the underline drawn at the
        // frame's bottom.
        editText.setPadding(0, 0, 0, underlineSpace)
        editText.maxLines = 1
        // `textSize` is read only here, so assigning it after construction does not resize boxes
        // already built.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        editText.setTextColor(inputTextColor)
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.gravity = Gravity.CENTER
        ViewBindingAdapters.setCursorDrawable(editText, cursorDrawable)
        editText.layoutParams = editParams
        frameLayout.addView(editText)

        // 底线布局参数
        val lineParams = FrameLayout.LayoutParams(-1, underlineHeight)
        lineParams.gravity = Gravity.BOTTOM
        val underLine = View(context)
        underLine.setBackgroundColor(defaultColor)
        frameLayout.addView(underLine, lineParams)
        // `layouts` and `editTexts` are appended in the same call, so index i in both refers to
        // the same box.
        layouts.add(underLine)
        addView(frameLayout)
        list.add(editText)
    }

    /**
     * Joins the box texts in order. Empty boxes add nothing, so boxes "1", "", "3" give "13".
     */
    val content: String
        get() {
            val stringBuilder = StringBuilder()
            for (editText in editTexts) {
                stringBuilder.append(editText.text.toString())
            }
            return stringBuilder.toString()
        }

    /**
     * 清空
     */
    fun clearAll() {
        // Clearing fires the shared TextWatcher for each box. `currentIndex` is not reset here;
        // `handleFocusChange` updates it when the first box takes focus.
        for (editText in editTexts) {
            editText.setText(R.string.empty)
        }
        selectEditText(0, false)
    }

    /**
     * 判断是否填满输入框
     */
    fun isFilled(): Boolean {
        // Returns false at the first box `ViewBindingAdapters.isEmpty` reports. With no boxes the
        // loop is skipped and true is returned.
        for (editText in editTexts) {
            if (ViewBindingAdapters.isEmpty(editText)) {
                return  false
            }
        }

        return true
    }

    val firstEditText: EditText?
        get() {
            if (editTexts.size >= 1) {
                return editTexts[0]
            }
            return null
        }

    fun getEditText(i: Int): MyEditText? {
        if (i < 0 || i >= editTexts.size) {
            return null
        }
        return editTexts[i]
    }

    fun getLayoutAt(i: Int): View? {
        if (i < 0 || i >= layouts.size) {
            return null
        }
        return layouts[i]
    }

    fun setPasteString(pasteString: String?) {
        this.pasteString = pasteString
    }

    /**
     * 获取第一个输入为null的索引
     */
    val firstNullEditTextIndex: Int
        get() {
            // Returns the first box whose text is null or empty. If all boxes have text it returns
            // the last index, and with no boxes it returns -1.
            for (i in editTexts.indices) {
                val text = editTexts[i].text
                // 若控件中的文字为null,返回，或者没有文字也返回
                if (text == null) {
                    return i
                } else if (text.toString().isEmpty()) {
                    return i
                }
            }
            return editTexts.size - 1
        }

    /**
     * 选中指定输入框
     *
     * @param index   指定输入框的index
     * @param forward 是否为输入后向后移动
     */
    private fun selectEditText(index: Int, forward: Boolean) {
        // An out-of-range index leaves enabled state and focus unchanged.
        if (index >= editTexts.size || index < 0) {
            return
        }
        val editText = editTexts[index] ?: return

        // Both branches produce the same result: only the target box is enabled and focused. Only
        // the loop direction differs. Because the other boxes are disabled, the user cannot tap an
        // earlier box, and moving between boxes happens only through this method.
        if (forward) {
            for (i in editTexts.indices.reversed()) {
                editTexts[i].isEnabled = (index == i)
                // 如果达到下一个输入框的输入条件 允许输入
                if (index == i) {
                    editText.run {
                        isFocusable = true
                        isFocusableInTouchMode = true
                        requestFocus()
                    }
                }
            }
        } else {
            for (i in editTexts.indices) {
                editTexts[i].isEnabled = (index == i)
                // 如果达到下一个输入框的输入条件 允许输入
                if (index == i) {
                    editText.run {
                        isFocusable = true
                        isFocusableInTouchMode = true
                        requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Sizes come from the view's current `width`, not the measure spec. With the defaults,
     * totalWidth is 28*4+3*15=157. At 628px wide, each box is 628*28/157≈111px wide, the height is
     * 111*1, and the gap is 628*15/157=60px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = width.toFloat() * widthRatio
        val height = width * heightRatio
        val margin = this.width.toFloat() * spaceRatio
        for (editText in editTexts) {
            editText.layoutParams.width = width.toInt()
            editText.layoutParams.height = height.toInt()
        }

        // 调整各输入框之间的间距
        for (i  in 1 until childCount) {
            val childAt = getChildAt(i)
            if (childAt is FrameLayout) {
                var linearParams = childAt.layoutParams
                if (linearParams is LayoutParams) {
                    linearParams.setMargins(margin.toInt(), 0, 0, 0)
                }
                childAt.layoutParams = linearParams
            }
        }
    }

    /**
     * 完成监听接口
     */
    interface InputCompleteListener {
        /**
         * Called with the joined text each time an edit leaves all boxes filled, so it can fire
         * more than once.
         */
        fun onInputComplete(view: VerifyEditText?, content: String?)
    }

    /**
     * 删除按钮监听器
     */
    private fun handleDeleteKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Other keys return false, so digit input still reaches the box.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Key-up is consumed without action, so each press deletes only once.
            if (keyEvent.action != KeyEvent.ACTION_DOWN) {
                // 只监听按下事件
                return true
            }
            // If the current box is empty, the loop walks back to the nearest non-empty box, or
            // stops at 0. With "1","2","","" and currentIndex 2, it stops at 1, and box 1 is then
            // selected and cleared, leaving "1","","","".
            if (ViewBindingAdapters.isEmpty(getEditText(currentIndex))) {
                if (currentIndex <= 0) {
                    return true
                }
                for (i in currentIndex downTo 0) {
                    currentIndex = i
                    if (ViewBindingAdapters.isNotEmpty(getEditText(i))) {
                        break
                    }
                }
            }
            selectEditText(currentIndex, false)
            getEditText(currentIndex)?.text?.clear()

            return true
        }
        return false
    }

    /**
     * 焦点改变监听器
     */
    private fun handleFocusChange(view: View, hasFocus: Boolean) {
        // Takes `currentIndex` from whichever box is focused and resets every underline to
        // `defaultColor`. If no box is focused, the previous index keeps the highlight.
        for (i in editTexts.indices) {
            val editText = getEditText(i)
            editText?.let {
                if (it.isFocused) {
                    currentIndex = i
                }
                // 更换分割线和输入框的背景
                getLayoutAt(i)?.setBackgroundColor(defaultColor)
            }
        }
        getLayoutAt(currentIndex)?.setBackgroundColor(focusColor)
    }

    /**
     * Delegates to the primary constructor with defStyleAttr 0.
     */
    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * 初始化监听与属性
     */
    init {
        this.context = context
        // All boxes share the three listeners created here. They must exist before `setupViews`
        // attaches them.
        focusChangeListener = OnFocusChangeListener { view, hasFocus ->
            handleFocusChange(view, hasFocus)
        }
        keyListener = OnKeyListener { view, keyCode, keyEvent ->
            handleDeleteKey(
                view,
                keyCode,
                keyEvent
            )
        }
        textWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Empty text, as after delete or clear, returns early, so focus only moves forward
            // after a character is entered. The pre-increment advances to the next box unless this
            // is already the last one.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isEmpty()) {
                    return
                }
                if (currentIndex < editTexts.size - 1) {
                    selectEditText(++currentIndex, true)
                }

                // 判断是否已经填完
                if (isFilled()) {
                    inputCompleteListener?.onInputComplete(this@VerifyEditText, content)
                } else {
                    // Spreads the rest of a paste. With "1234", box 0 shows "1", `pasteString`
                    // becomes "234", and box 1 receives it, which the filter trims to "2". That
                    // change re-enters this method, and so on until all boxes are filled.
                    if (!pasteString.isNullOrEmpty() && pasteString?.length!! > 0) {
                        pasteString = pasteString?.substring(1)
                        val editText = editTexts[currentIndex] ?: return
                        editText.setText(pasteString)
                        editText.text?.let {
                            editText.setSelection(it.toString().length)
                        }
                    }
                }
            }
        }

        // 获取属性
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifyEditText)
            // Every dimension is truncated to whole pixels except `textSize`, which keeps its
            // fractional part.
            inputCount = typedArray.getInteger(R.styleable.VerifyEditText_inputCount, DEFAULT_INPUT_COUNT)
            underlineHeight = typedArray.getDimension(R.styleable.VerifyEditText_underlineHeight, DEFAULT_UNDERLINE_HEIGHT.toFloat()).toInt()
            inputSpace = typedArray.getDimension(R.styleable.VerifyEditText_inputSpace, DEFAULT_INPUT_SPACE.toFloat()).toInt()
            underlineSpace = typedArray.getDimension(R.styleable.VerifyEditText_underlineSpace, DEFAULT_UNDERLINE_SPACE.toFloat()).toInt()
            inputWidth = typedArray.getDimension(R.styleable.VerifyEditText_inputWidth, DEFAULT_INPUT_WIDTH.toFloat()).toInt()
            inputHeight = typedArray.getDimension(R.styleable.VerifyEditText_inputHeight, DEFAULT_INPUT_HEIGHT.toFloat()).toInt()
            textSize = typedArray.getDimension(R.styleable.VerifyEditText_mTextSize, DEFAULT_TEXT_SIZE.toFloat())
            inputTextColor = typedArray.getColor(R.styleable.VerifyEditText_inputTextColor, ContextCompat.getColor(getContext(), R.color.black))
            focusColor = typedArray.getColor(R.styleable.VerifyEditText_focusColor, ContextCompat.getColor(getContext(), R.color.color_2CBDFB))
            defaultColor =  typedArray.getColor(R.styleable.VerifyEditText_defaultColor, ContextCompat.getColor(getContext(), R.color.color_2CBDFB))
            cursorDrawable = typedArray.getResourceId(R.styleable.VerifyEditText_cursorDrawable, R.drawable.shape_input_cursor)
        typedArray.recycle()

        // 比例计算
        val totalWidth = inputWidth * inputCount + (inputCount - 1) * inputSpace.toFloat()
        widthRatio = inputWidth / totalWidth
        heightRatio = inputHeight / inputWidth.toFloat()
        spaceRatio = inputSpace / totalWidth

        // Runs last, because `addInputView` reads all the attribute fields set above.
        setupViews()
    }
}
