/*
 * Holds a two-level list, roles each carrying a list of ProListEntity items, together with count
 * fields and the code and message inherited from BaseData. Each level implements Serializable so
 * the object tree can go through Java serialization, and toString walks down both levels.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoleData extends BaseData implements Serializable {
    /**
     * Typed as ArrayList rather than List, so setRoleList only accepts an ArrayList; ArrayList
     * itself is Serializable.
     */
    private ArrayList<RoleListEntity> roleList;
    /**
     * An int kept apart from roleList; nothing here keeps it equal to the list's length, and it
     * reads 0 when unset.
     */
    private int size;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RoleListEntity> getRoleList() {
        return roleList;
    }

    public int getSize() {
        return size;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRoleList(ArrayList<RoleListEntity> roleList) {
        this.roleList = roleList;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "RoleData{" +
                "roleList=" + roleList +
                ", message='" + message + '\'' +
                ", code='" + code + '\'' +
                ", size=" + size +
                '}';
    }

    /**
     * Static nested and Serializable, so it can be created and serialized on its own; its size
     * field is, like the outer one, independent of proList.
     */
    public static class RoleListEntity implements Serializable {
        private List<ProListEntity> proList;
        private String roleName;
        private String roleId;
        private int size;

        public List<ProListEntity> getProList() {
            return proList;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getSize() {
            return size;
        }

        public void setProList(List<ProListEntity> proList) {
            this.proList = proList;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setSize(int size) {
            this.size = size;
        }

        @Override
        public String toString() {
            return "RoleListEntity{" +
                    "proList=" + proList +
                    ", roleName='" + roleName + '\'' +
                    ", roleId='" + roleId + '\'' +
                    ", size=" + size +
                    '}';
        }

        /**
         * Non-static inner class: each instance holds a hidden reference to its RoleListEntity, so
         * serializing one item also serializes that enclosing entity and its fields.
         */
        public class ProListEntity implements Serializable {
            private String professionId;
            private String professionName;
            private String scope;

            /**
             * Starts scope as an empty String so getScope returns a value rather than null for an
             * item built with this constructor.
             */
            public ProListEntity() {
                scope = "";
            }

            public String getProfessionId() {
                return professionId;
            }

            public String getProfessionName() {
                return professionName;
            }

            public String getScope() {
                return scope;
            }

            public void setProfessionId(String professionId) {
                this.professionId = professionId;
            }

            public void setProfessionName(String professionName) {
                this.professionName = professionName;
            }

            public void setScope(String scope) {
                this.scope = scope;
            }

            @Override
            public String toString() {
                // Prints the id and name only; scope is left out.
                return "ProListEntity{" +
                        "professionId='" + professionId + '\'' +
                        ", professionName='" + professionName + '\'' +
                        '}';
            }
        }
    }
}
