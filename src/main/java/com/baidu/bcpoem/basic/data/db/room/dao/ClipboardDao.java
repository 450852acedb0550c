package com.baidu.bcpoem.basic.data.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.baidu.bcpoem.basic.data.db.room.entity.ClipboardEntity;

import java.util.List;

/**
 * describe: 剪贴板数据库操作
 */
@Dao
public interface ClipboardDao {
    /**
     * 添加剪贴板内容
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertClipoard(ClipboardEntity clipboardEntity);
    /**
     * 更新剪贴板内容
     */
    @Query("update clipboard set content=:content where id=:id")
    public void updateClipboardContent(int id,String content);

    /**
     * 根据content更新剪贴板创建时间
     */
    @Query("update clipboard set create_time=:currentTimeStamp where content=:content")
    public void updateClipoardTime(String content,long currentTimeStamp);

    /**
     * 更新剪贴板内置状态
     */
    @Query("update clipboard set is_lock=:isLook where id=:id")
    void updateClipboardLookStatus(int id, int isLook);

    /**
     * 根据Id删除剪贴板内容
     */
    @Query("delete from clipboard where id=:id")
    void deleteClipboardById(int id);

    /**
     * 根据content删除剪贴板内容
     */
    @Query("delete from clipboard where content=:content")
    void deleteClipboardFromDatabase(String content);

    /**
     * 清空表的取消内置的数据
     */
    @Query("DELETE FROM clipboard where is_lock!=1")
    void deleteClipoardTable();

    /**
     * 根据content查询剪贴板内容
     */
    @Query("SELECT * FROM clipboard where content=:content")
    ClipboardEntity getClipboardByContent(String content);

    /**
     * 按创建时间倒序查询全部剪贴板内容
     */
    @Query("SELECT * FROM clipboard ORDER BY create_time DESC")
    List<ClipboardEntity> queryClipoardAll();
}
