/*
 * Category tree of teaching materials. The top-level list holds Tree nodes, and each node nests
 * its own children the same way, so the depth is set by the data alone.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 教材分类树
 */
public class EduDubmaterialCatTreeResponse {
    private List<Tree> children;

    public List<Tree> getChildren() {
        return children;
    }

    public void setChildren(List<Tree> children) {
        this.children = children;
    }

    /**
     * One category node; its children are the next level.
     */
    public static class Tree {
        private int id;
        private String name;
        /**
         * A null or empty list marks a leaf, so code that walks the tree must check for both
         * before recursing into it.
         */
        private List<Tree> children;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Tree> getChildren() {
            return children;
        }

        public void setChildren(List<Tree> children) {
            this.children = children;
        }
    }
}
