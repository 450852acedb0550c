package action;

import com.baidu.bcpoem.basic.bean.PadBean;

/**
 * One action of the pad management sheet, done on the pad.
 */
public interface ActionHandler {
    void handle(PadBean padBean);
}
