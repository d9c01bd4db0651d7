/*
 * Records balloon game statistics as eleven public String fields: participation count, start time
 * and stay duration, three quit and queue counts, valid and invalid plays and replays, and jump
 * stops. toString prints every one of them.
 */
package com.ixrarex.riso.ar.bean;

import com.prinotix.riso.common.bean.BaseBean;

public class BalloonBean extends BaseBean {
    public String BallTimes;    //气球游戏参与次数
    public String BallStartTime;    //开始时间
    public String BallStayDuration; //停留时长
    public String BallEntryQuitTimes; //请求入场次数
    public String BallStartQuitTimes; //开始排队次数
    public String BallDuringQuitTimes;    //游戏中排队
    public String BallCompleteTimes;   //有效参与
    public String BallUnCompleteTimes;   //无效游戏
    public String BallCompleteAgainTimes;   //有效再次游戏
    public String BallUnCompleteAgainTimes; //无效再次游戏
    public String BallJumpTimes;   //跳停次数

    @Override
    public String toString() {
        // Lists all eleven fields in declaration order, each wrapped in single quotes; a field
        // never set prints as 'null'.
        return "BalloonBean{" +
                "BallTimes='" + BallTimes + '\'' +
                ", BallStartTime='" + BallStartTime + '\'' +
                ", BallStayDuration='" + BallStayDuration + '\'' +
                ", BallEntryQuitTimes='" + BallEntryQuitTimes + '\'' +
                ", BallStartQuitTimes='" + BallStartQuitTimes + '\'' +
                ", BallDuringQuitTimes='" + BallDuringQuitTimes + '\'' +
                ", BallCompleteTimes='" + BallCompleteTimes + '\'' +
                ", BallUnCompleteTimes='" + BallUnCompleteTimes + '\'' +
                ", BallCompleteAgainTimes='" + BallCompleteAgainTimes + '\'' +
                ", BallUnCompleteAgainTimes='" + BallUnCompleteAgainTimes + '\'' +
                ", BallJumpTimes='" + BallJumpTimes + '\'' +
                '}';
    }
}
