/*
 * Holds one user's login record in the Room table user_info_room, keyed by the string userid, with
 * name, password, avatar URL, nickname and creation time. A separate nikeName field is kept only
 * in memory for display and is never written to the table. Room can see the five-argument and the
 * no-argument constructors. The three-argument one is marked @Ignore and fills only the id, name
 * and password.
 */
package com.baidu.bcpoem.basic.data.db.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "user_info_room")
public class UserEntity {


    //比如：userId=0001001000010 username=姓名
    @PrimaryKey
    @NotNull
    @ColumnInfo(name = "userid")
    private String userid;

    @ColumnInfo(name = "username")
    private String username;

    @ColumnInfo(name = "password")
    private String password;

    //服务端的头像地址
    @ColumnInfo(name = "iconurl")
    private String iconurl;


    @ColumnInfo(name = "nickname")
    private String nickname;

    //nike name:not is roomDb,is used to only display
    @Ignore
    private String nikeName;

    /**
     * Stores the nikeName argument in the persisted nickname column; the in-memory nikeName field
     * stays null until setNikeName is called.
     */
    public UserEntity(@NotNull String userid, String username,
                      String password, String iconurl, String nikeName) {
        this.nickname = nikeName;
        this.username = username;
        this.password = password;
        this.userid = userid;
        this.iconurl = iconurl;
    }


    //room 不使用此构造函数
    @Ignore
    public UserEntity(@NotNull String userid, String username, String password) {
        // Leaves iconurl, nickname and nikeName null, and create_time at its construction-time
        // default.
        this.userid = userid;
        this.username = username;
        this.password = password;
    }


    @ColumnInfo(name = "create_time")
    private long create_time = System.currentTimeMillis();



    /**
     * All fields stay null here except create_time; Room fills the rest through the setters.
     */
    public UserEntity(){
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getPassword() {
        return password;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Prints both nickname and nikeName, so the stored name and the display-only name can be
        // told apart.
        return "UserEntity{" +
                "nikeName='" + nikeName + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", userid='" + userid + '\'' +
                ", iconurl='" + iconurl + '\'' +
                ", nickname='" + nickname + '\'' +
                ", create_time=" + create_time +
                '}';
    }
}
