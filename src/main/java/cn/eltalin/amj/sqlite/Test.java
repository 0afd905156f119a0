/*
 * The minimal greenDAO entity: a single nullable Long key, stored by TestDao in the TEST table.
 */
package cn.eltalin.amj.sqlite;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Test {
    @Id
    private Long id;

    public Test(Long id) {
        this.id = id;
    }

    public Test() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
