/*
 * Declares the user account queries, each row found by its userid string; Room supplies the
 * implementation. The list read orders rows by create_time, newest first, and updateUseRloginTime
 * writes that column. So the account whose time was last set to the largest value comes first.
 */
package com.baidu.bcpoem.basic.data.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.baidu.bcpoem.basic.data.db.room.entity.UserEntity;

import java.util.List;

/**
 * 操作user_info_room表的方法
 */
@Dao
public interface UserDao {

    @Query("select * from user_info_room where userid=:userid")
    UserEntity getUserInfoFromDatabase(String userid);

    @Query("select * from user_info_room order by create_time desc")
    List<UserEntity> getUserInfoFromDatabase();

    /**
     * REPLACE overwrites a stored row that conflicts with the new one on a unique key, so saving a
     * known user again refreshes that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNewUserIntoDataBase(UserEntity mUserInfoRoom);

    @Query("update user_info_room set create_time=:currentTimeStamp where userid=:userId")
    void updateUseRloginTime(String userId, long currentTimeStamp);

    @Query("update user_info_room set password=:newPassword where userid=:userId")
    void updateUserPassword(String userId, String newPassword);

    @Query("update user_info_room set iconurl=:url where userid=:userId")
    void updateUserIconUrl(String userId, String url);

    @Query("update user_info_room set nickname=:nickName where userid=:userId")
    void updateUserNickName(String userId, String nickName);

    @Query("delete from user_info_room where userid=:userid")
    void deleteUserInfoFromDatabase(String userid);

}
