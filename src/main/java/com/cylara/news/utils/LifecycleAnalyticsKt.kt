package com.cylara.news.utils
