package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class DishTop {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        private String dishDesc;
        private String dishName;
        private double income;
        private float percentage;
        private double sellCount;

        public String getDishDesc() {
            return dishDesc;
        }

        public String getDishName() {
            return dishName;
        }

        public double getIncome() {
            return income;
        }

        public float getPercentage() {
            return percentage;
        }

        public double getSellCount() {
            return sellCount;
        }
    }

}
